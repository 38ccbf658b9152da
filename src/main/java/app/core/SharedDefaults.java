/*
 * Holds one DefaultsStore, created when the class initialises, for every caller to share.
 */
package app.core;

public abstract class SharedDefaults {
    public static final DefaultsStore shared;

    static {
        shared = new DefaultsStore();
    }
}
