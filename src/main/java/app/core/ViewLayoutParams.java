/*
 * Layout parameters that carry an anchor index and a weight on top of BaseLayoutParams.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends BaseLayoutParams {
    public int anchorIndex;
    public int weight;

    public ViewLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets anchorIndex to -1; the other constructors leave it at Java's
        // default of 0.
        this.anchorIndex = -1;
        this.weight = 0;
    }

    public ViewLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ViewLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
