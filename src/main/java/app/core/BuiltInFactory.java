package app.core;

/**
 * The place of Retrofit's built-in converters (plain bodies, Unit, Void) at the head of the
 * converter list; Retrofit itself supplies them, so this one converts nothing.
 */
public final class BuiltInFactory extends retrofit2.Converter.Factory {
    public BuiltInFactory(int kind) {
    }
}
