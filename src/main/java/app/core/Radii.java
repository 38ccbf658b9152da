package app.core;

/** Compose's CornerRadius(x, y): both radii packed in a long. */
public final class Radii {
    private Radii() {
    }

    public static long create(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
