/*
 * Contract for mapping a float array of point coordinates against a view.
 */
package app.core;

import android.view.View;

public interface PointMapper {
    void mapPoints(View view, float[] points);
}
