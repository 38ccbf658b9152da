package app.core;

/** A graphics path over the platform's Path (Compose's AndroidPath): PlatformPath is one. */
public interface AndroidDrawPath extends DrawPath {
    void reset();

    /** Sets this path to first combined with second by Compose's path operation (0 difference). */
    boolean applyOp(AndroidDrawPath first, DrawPath second, int operation);

    BoundsRect bounds();
}
