/*
 * Exposes one shared MultiHandler constant, created once with argument 26.
 */
package app.core;

public final class AppDefaults {
    public static final MultiHandler DEFAULT_VALUE = new MultiHandler(26);
}
