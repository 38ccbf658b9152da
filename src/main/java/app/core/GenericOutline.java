package app.core;

/** Any path's outline (Compose's Outline.Generic). */
public final class GenericOutline extends ShapeOutline {
    public final DrawPath path;

    public GenericOutline(DrawPath path) {
        this.path = path;
    }
}
