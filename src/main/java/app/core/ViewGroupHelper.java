/*
 * Static pass-through wrappers for ViewGroup's nested-scroll-axes and transition-group methods,
 * with no added logic.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
        viewGroup.setTransitionGroup(z);
    }
}
