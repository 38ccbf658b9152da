package app.core;

/** Compose's Size(width, height): both floats packed in a long, the width high. */
public final class SizePack {
    private SizePack() {
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
