/*
 * Reports whether a view tree is in the middle of a layout transition by searching depth first
 * from the given view. Also provides one shared margin params object with MATCH_PARENT size and
 * zero margins.
 */
package app.core;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtils {
    public static final ViewGroup.MarginLayoutParams zeroMarginParams;

    static {
        // The -1 by -1 size means MATCH_PARENT for both width and height; the object is static and
        // shared, so mutating it changes it for all holders.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        zeroMarginParams = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * Returns true as soon as any ViewGroup in the tree has a changing LayoutTransition; a view
     * that is not a group yields false.
     */
    public static boolean a(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (a(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
