package app.core;

/** Compose's Offset arithmetic on packed offsets (x's float bits high, y's low). */
public final class OffsetMath {
    private OffsetMath() {
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long times(float factor, long offset) {
        return ((long) Float.floatToRawIntBits(getX(offset) * factor) << 32) | (Float.floatToRawIntBits(getY(offset) * factor) & 0xFFFFFFFFL);
    }
}
