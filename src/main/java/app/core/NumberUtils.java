package app.core;

/**
 * Rounds a number to the nearest int.
 */
public final class NumberUtils {
    public static int round(double value) {
        return (int) Math.round(value);
    }
}
