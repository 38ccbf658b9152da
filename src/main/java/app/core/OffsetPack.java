package app.core;

/** Compose's Offset(x, y): both floats packed in a long, x high. */
public final class OffsetPack {
    private OffsetPack() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
