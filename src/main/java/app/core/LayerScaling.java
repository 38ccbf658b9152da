package app.core;

/**
 * A sheet's shrink under the back gesture (LambdaDispatcher kind 10): as the gesture's fraction goes
 * from 0 to 1 the layer's width shrinks by up to MAX_SHRINK of itself and its height by half that;
 * the content is scaled about the top centre (DEFAULT_ANCHOR, TransformOrigin(0.5, 0) packed) so
 * that it keeps its proportions.
 */
public final class LayerScaling {
    public static final float MAX_SHRINK = 0.1f;
    public static final long DEFAULT_ANCHOR = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);

    private LayerScaling() {
    }

    /** The horizontal scale at this fraction; 1 for a layer with no width. */
    public static float scaledExtent(LayerScope scope, float fraction) {
        float width = scope.getWidth();
        return width == 0.0f || Float.isNaN(width) ? 1.0f : 1.0f - fraction * MAX_SHRINK;
    }

    /** The vertical scale at this fraction; 1 for a layer with no height. */
    public static float baseExtent(LayerScope scope, float fraction) {
        float height = scope.getHeight();
        return height == 0.0f || Float.isNaN(height) ? 1.0f : 1.0f - fraction * MAX_SHRINK / 2;
    }
}
