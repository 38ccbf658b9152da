package app.core;

/** A border modifier node (Compose's BorderModifierNode): width, brush, shape, and its drawing cache. */
public final class BorderNode {
    public final float borderWidth;
    public final PaintBrush brush;
    public final Shape shape;
    public BorderCache cache;

    public BorderNode(float borderWidth, PaintBrush brush, Shape shape) {
        this.borderWidth = borderWidth;
        this.brush = brush;
        this.shape = shape;
    }

    /** A shape that gives its outline for a packed size (Compose's Shape). */
    public interface Shape {
        ShapeOutline createOutline(long size, LayoutDir layoutDirection, ScreenDensity density);
    }
}
