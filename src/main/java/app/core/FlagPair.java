/*
 * Immutable pair of a boolean flag and a two-argument suspend function, both fixed at
 * construction.
 */
package app.core;

public final class FlagPair {
    public final boolean enabled;
    public final SuspendFunction2 payload;

    public FlagPair(boolean enabled, SuspendFunction2 payload) {
        this.enabled = enabled;
        this.payload = payload;
    }
}
