package app.core;

/** Compose's RoundRect checks. */
public final class RoundRects {
    private RoundRects() {
    }

    /** True when all four corners have the same radii (Compose's isSimple). */
    public static boolean isSimple(RoundedRect rect) {
        long radius = rect.topLeftRadius;
        return radius == rect.topRightRadius && radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius
                && RadiusPair.x(radius) == RadiusPair.y(radius);
    }
}
