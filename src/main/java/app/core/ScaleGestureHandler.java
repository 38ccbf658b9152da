/*
 * Passes pinch-zoom updates from Android's ScaleGestureDetector to the owning GestureController's
 * ScaleBarRenderer, scaling about the gesture's focus point. onScaleBegin always accepts a
 * gesture, and onScaleEnd does nothing.
 */
package app.core;

import android.view.ScaleGestureDetector;

public final class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public final GestureController owner;

    public ScaleGestureHandler(GestureController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false leaves the event unhandled, so the detector keeps gathering movement
        // into a later factor instead of applying an unusable one.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        if (scaleFactor >= 0.0f) {
            GestureController controller = this.owner;
            ScaleBarRenderer scaleBarRenderer = controller.renderer;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            scaleBarRenderer.scaleBy(scaleFactor, focusX, focusY);
            return true;
        }
        // A negative factor is still reported as handled, but no scaling is applied.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }
}
