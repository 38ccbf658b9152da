/*
 * Draws its BaseShapeDrawable parent's shape with a rectangle cut out of it. The rectangle lives
 * in a ClipState passed to the constructor. setClipRect updates it and requests a redraw, and
 * drawShape reads it on each draw.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class ClippedBackgroundDrawable extends BaseShapeDrawable {

    public ClipState state;

    public ClippedBackgroundDrawable(ClipState state) {
        super(state);
        this.state = state;
    }

    // Draws the shape with the clip rect cut out when one is set
    @Override
    public void drawShape(Canvas canvas) {
        // An empty rect, meaning zero or negative width or height as RectF.isEmpty defines it,
        // means no cut-out.
        if (state.bounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // save and restore limit the clip to this draw, so later drawing on the same canvas is
            // not clipped.
            canvas.save();
            // API 26 and later go through CanvasHelper.clipOutRect; older levels use clipRect with
            // Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 26) {
                CanvasHelper.clipOutRect(canvas, state.bounds);
            } else {
                canvas.clipRect(state.bounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    @Override
    public Drawable mutate() {
        // Replaces the state with a new ClipState built from the current one and returns this same
        // drawable.
        state = new ClipState(state);
        return this;
    }

    public void setClipRect(float left, float top, float right, float bottom) {
        RectF rect = state.bounds;
        // Only a changed value triggers invalidateSelf, so repeated calls with the same rect cause
        // no redraw.
        if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
            state.bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public static final int INITIAL_VALUE = 0;
}
