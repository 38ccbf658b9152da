/*
 * Maps points in place through a matrix built from the view's global transform, shifted by its
 * root view's window position minus its screen position. One matrix and one location array are
 * reused per instance, so concurrent calls would share them.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class MatrixMapper implements PointMapper {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void mapPoints(View view, float[] points) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        // Walk up to the root view of the hierarchy
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            view = (View) parent;
        }
        int[] location = this.location;
        view.getLocationOnScreen(location);
        // The screen position is saved first because the same array is then overwritten with the
        // window position.
        int screenX = location[0];
        int screenY = location[1];
        view.getLocationInWindow(location);
        matrix.postTranslate(location[0] - screenX, location[1] - screenY);
        Coerce.mapPoints(matrix, points);
    }
}
