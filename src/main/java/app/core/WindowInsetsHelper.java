/*
 * Estimates the screen area taken by system bars as the gap between the window's visible display
 * frame and the real display size. Example: a 1080x2400 display with a visible frame of (0, 80,
 * 1080, 2250) gives insets of top 80, left 0, right 0 and bottom 150.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowInsetsHelper {

    public InsetsHost host;

    public static Rect getSystemInsets(Activity activity) {
        Rect insets = new Rect();
        Rect visibleRegion = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRegion);

        Point screenDimensions = new Point();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screenDimensions);

        // top and left start at zero, so += just copies the frame's top and left edges.
        insets.top += visibleRegion.top;
        insets.left += visibleRegion.left;
        insets.right = screenDimensions.x - visibleRegion.right;
        insets.bottom = screenDimensions.y - visibleRegion.bottom;

        return insets;
    }

}
