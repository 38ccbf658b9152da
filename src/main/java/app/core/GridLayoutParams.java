/*
 * Layout parameters carrying four extra per-child fields on top of width and height; both
 * constructors only delegate, leaving the extras at Java defaults.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams {
    public boolean fillCell;
    public int gravityIndex;
    public float weight;
    public boolean expanded;

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
