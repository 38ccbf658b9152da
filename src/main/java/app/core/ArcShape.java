/*
 * Appends an elliptical arc to a path in the arc's own coordinate space: applyToPath undoes the
 * given matrix, adds the arc, then reapplies the matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathStep {
    /**
     * Every instance shares this one bounds object, and each call overwrites it before use.
     */
    public static final RectF tempBounds = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    public ArcShape(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override // app.core.PathStep
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.scratchMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = tempBounds;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, the arc joins the path's current point with a line.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
