package app.core;

import android.view.View;

/**
 * androidx.transition's ViewUtilsBase, under the name ViewUtils picks it by: before API 23 a
 * view's bounds and transition visibility are set through its public API.
 */
public class ViewUtilsBase {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
