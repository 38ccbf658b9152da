package app.core;

/** Compose's CornerRadius components, under the name the hit test reads them by (RadiusPair's). */
public final class CornerRadius {
    private CornerRadius() {
    }

    public static float getX(long packed) {
        return RadiusPair.x(packed);
    }

    public static float getY(long packed) {
        return RadiusPair.y(packed);
    }
}
