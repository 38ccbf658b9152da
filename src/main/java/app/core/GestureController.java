package app.core;

/**
 * A pinch detector as its scale listener reads it (PhotoView's gesture detector): the scale steps
 * go to its renderer.
 */
public final class GestureController {
    public final ScaleBarRenderer renderer;

    public GestureController(ScaleBarRenderer renderer) {
        this.renderer = renderer;
    }
}
