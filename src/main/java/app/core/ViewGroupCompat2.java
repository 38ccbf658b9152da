/*
 * Static pass-throughs that call getChildDrawingOrder and suppressLayout directly on the given
 * ViewGroup.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupCompat2 {
    public static int getChildDrawingOrder(ViewGroup viewGroup, int i4) {
        return viewGroup.getChildDrawingOrder(i4);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean z4) {
        viewGroup.suppressLayout(z4);
    }
}
