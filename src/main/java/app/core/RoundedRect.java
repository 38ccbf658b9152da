package app.core;

/** A rectangle with four packed corner radii (Compose's RoundRect) as the border drawing reads it: a RoundedRectangle. */
public final class RoundedRect extends RoundedRectangle {
    public RoundedRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        super(left, top, right, bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    public float width() {
        return right - left;
    }

    public float height() {
        return bottom - top;
    }
}
