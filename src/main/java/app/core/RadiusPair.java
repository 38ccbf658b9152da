/*
 * Reads the two float radii back out of a CornerRadius packed into one long, compares packed
 * values and renders them as text; Radii.create builds the same bit layout.
 */
package app.core;

/** Compose's CornerRadius, packed as a long (x's float bits high, y's low). */
public final class RadiusPair {
    public static final long DEFAULT = 0L;

    private RadiusPair() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static boolean equal(long a, long b) {
        // Compares raw bits, so two NaN radii with identical bits count as equal, while 0.0 and
        // -0.0 do not.
        return a == b;
    }

    public static String describe(long packed) {
        float x = x(packed);
        float y = y(packed);
        return x == y ? "CornerRadius.circular(" + MusicPlayerUtils.formatFloat(x) + ")"
                : "CornerRadius.elliptical(" + MusicPlayerUtils.formatFloat(x) + ", " + MusicPlayerUtils.formatFloat(y) + ")";
    }
}
