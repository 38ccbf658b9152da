/*
 * Wraps another border strategy so that each node it builds is enclosed in a BorderedNode, sized
 * from the layout input and optionally carrying start and end border styles.
 */
package app.core;

public class ScaledBorderStrategy extends BorderStrategy {
    public final BorderStrategy delegate;
    public final float scale = 0.65f;
    public BorderStyle startBorder = null;
    public BorderStyle endBorder = null;

    public ScaledBorderStrategy(BorderStrategy delegate) {
        // A null delegate is replaced by a new CompositeNode and kind keeps its inherited value;
        // otherwise kind is copied from the delegate.
        if (delegate == null) {
            this.delegate = new CompositeNode();
        } else {
            this.delegate = delegate;
            this.kind = delegate.kind;
        }
    }

    public ScaledBorderStrategy(BorderStrategy delegate, BorderStyle startBorder, BorderStyle endBorder) {
        this(delegate);
        this.startBorder = startBorder;
        this.endBorder = endBorder;
    }

    @Override
    public Glyph buildNode(LayoutInput layoutInput) {
        var child = delegate.buildNode(layoutInput);
        // layoutInput.metrics must be a WidthMetrics, or this cast throws.
        var padStart = ((WidthMetrics) layoutInput.metrics).getWidth(layoutInput.index);

        // The border width is the scale times the measured width; for example, a measured width of
        // 20 gives 13.
        var borderWidth = scale * LayoutMeasure.measureWidth(0, layoutInput);

        // Only startBorder is checked, so an endBorder set without a startBorder never reaches the
        // node.
        if (startBorder == null) {
            return new BorderedNode(child, padStart, borderWidth);
        } else {
            var node = new BorderedNode(child, padStart, borderWidth);
            node.endBorder = endBorder;
            node.startBorder = startBorder;

            return node;
        }
    }
}
