/*
 * Holds one HH1 instance, created once when this class is initialized and shared by all readers.
 */
package app.core;

public abstract class ComposeDefaults {
    public static final HH1 instance;

    static {
        instance = new HH1();
    }
}
