package app.core;

/** A rectangle's outline (Compose's Outline.Rectangle). */
public final class RectOutline extends ShapeOutline {
    public final BoundsRect rect;

    public RectOutline(BoundsRect rect) {
        this.rect = rect;
    }
}
