package app.core;

/**
 * R8 merged two draw classes under this name: a drawing context's transform (Compose's DrawTransform:
 * translate and scale its canvas) and the result of a cache draw scope's onDraw (Compose's DrawResult:
 * the block that draws).
 */
public final class DrawTransformer {
    private final DrawingContext context;
    public final OneArgFunction block;

    public DrawTransformer(DrawingContext context) {
        this.context = context;
        this.block = null;
    }

    public DrawTransformer(OneArgFunction block) {
        this.context = null;
        this.block = block;
    }

    public void translate(float left, float top) {
        context.canvas().canvas.translate(left, top);
    }

    /** Scales about pivot, a packed Offset. */
    public void scale(float scaleX, float scaleY, long pivot) {
        context.canvas().canvas.scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)),
                Float.intBitsToFloat((int) pivot));
    }
}
