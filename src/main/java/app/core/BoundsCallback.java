package app.core;

import android.view.View;

/**
 * A layout manager's child bounds as RecyclerView's bounds check reads them (DelegatingHolder on a
 * horizontal layout manager): the parent's content start and end, and each child's outer start and
 * end with its decoration and margins.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getPaddingEnd();

    int getScrollOffsetRange();

    int getViewLeftWithMargin(View view);

    int getViewRightWithMargin(View view);
}
