package app.core;

/** Adds shapes to a PlatformPath (Compose's Path.addRect and addRoundRect). */
public final class PathOps {
    private PathOps() {
    }

    public static void addRect(DrawPath path, BoundsRect rect) {
        ((PlatformPath) path).addRect(new Rect2(rect.left, rect.top, rect.right, rect.bottom));
    }

    public static void addRoundRect(DrawPath path, RoundedRect rect) {
        ((PlatformPath) path).addRoundRect(rect);
    }
}
