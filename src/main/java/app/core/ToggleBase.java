/*
 * Abstract LoadStatus base holding one boolean fixed at construction.
 */
package app.core;

public abstract class ToggleBase implements LoadStatus {
    public final boolean enabled;

    public ToggleBase(boolean enabled) {
        this.enabled = enabled;
    }
}
