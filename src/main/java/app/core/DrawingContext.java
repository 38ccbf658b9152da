package app.core;

/** A draw scope's context (Compose's DrawContext): its canvas, size, transform and tag. */
public final class DrawingContext {
    private final DrawParams params;
    public final Object transform;
    public Object tag;

    public DrawingContext(DrawParams params) {
        this.params = params;
        this.transform = new DrawTransformer(this);
    }

    public DrawCanvas canvas() {
        return params.canvas;
    }

    /** The canvas under the name the draw cases of DispatchFunction read it by. */
    public DrawCanvas getCanvas() {
        return params.canvas;
    }

    public long size() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }
}
