/*
 * Sets a view's bounds and transition visibility through the framework's API 29 methods, not the
 * base class's four separate setters and plain setVisibility.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

/** androidx.transition's ViewUtilsApi29: API 29 makes both calls public. */
@SuppressLint("NewApi")
public class ViewUtilsApi29 extends ViewUtilsApi23 {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
