package app.core;

/**
 * How a view sizes itself.
 */
public final class SizeMode {
    public static final SizeMode DEFAULT = new SizeMode();
}
