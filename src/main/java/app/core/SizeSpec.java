package app.core;

/**
 * Reads the bounds back out of a constraints long packed by MusicPlayerUtils.createConstraints:
 * a two-bit tag in bits 0-1 gives the width fields' size (13, 15, 16 or 18 bits), the height fields
 * take the rest of 31; minWidth at bit 2, minHeight after it, maxWidth + 1 at bit 33 and maxHeight + 1
 * after that; a stored max of 0 is unbounded.
 */
public final class SizeSpec {
    private static final int[] WIDTH_BITS = {13, 15, 16, 18};

    private SizeSpec() {
    }

    private static int widthBits(long constraints) {
        return WIDTH_BITS[(int) (constraints & 3)];
    }

    private static int field(long constraints, int shift, int bits) {
        return (int) ((constraints >>> shift) & ((1L << bits) - 1));
    }

    public static int minWidth(long constraints) {
        return field(constraints, 2, widthBits(constraints));
    }

    public static int minHeight(long constraints) {
        int w = widthBits(constraints);
        return field(constraints, 2 + w, 31 - w);
    }

    public static int maxWidth(long constraints) {
        int stored = field(constraints, 33, widthBits(constraints));
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }

    public static int maxHeight(long constraints) {
        int w = widthBits(constraints);
        int stored = field(constraints, 33 + w, 31 - w);
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    /** As Compose prints Constraints; an unbounded max reads Infinity. */
    public static String describe(long constraints) {
        int maxWidth = maxWidth(constraints);
        int maxHeight = maxHeight(constraints);
        return "Constraints(minWidth = " + minWidth(constraints) + ", maxWidth = "
                + (maxWidth == Integer.MAX_VALUE ? "Infinity" : String.valueOf(maxWidth))
                + ", minHeight = " + minHeight(constraints) + ", maxHeight = "
                + (maxHeight == Integer.MAX_VALUE ? "Infinity" : String.valueOf(maxHeight)) + ")";
    }
}
