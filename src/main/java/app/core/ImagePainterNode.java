package app.core;

/** A node that paints a loaded image; its result is set as a semantics property. */
public final class ImagePainterNode {
    public ImageLoadResult result;
}
