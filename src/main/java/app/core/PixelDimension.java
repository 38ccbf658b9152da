package app.core;

/** A side of a target size in pixels. */
public final class PixelDimension extends SizeDimension {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
    }
}
