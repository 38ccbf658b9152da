package app.core;

/**
 * R8's merged helpers of Compose's packed sizes: two ints packed in a long (width high, height low), and float rounding.
 */
public class ON0 {
    public static long packTwoInts(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static long a(int width, int height) {
        return packTwoInts(width, height);
    }

    public static int C(float value) {
        return Math.round(value);
    }
}
