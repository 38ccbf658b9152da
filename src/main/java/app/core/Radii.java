package app.core;

/** Compose's CornerRadius(x, y): both radii packed in a long. */
public final class Radii {
    private Radii() {
    }

    public static long create(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The radii less value each, not below zero (a corner radius inset by a stroke). */
    public static long shrink(float value, long radius) {
        return create(Math.max(0.0F, RadiusPair.x(radius) - value), Math.max(0.0F, RadiusPair.y(radius) - value));
    }
}
