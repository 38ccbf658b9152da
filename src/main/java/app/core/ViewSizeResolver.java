/*
 * Works out one dimension of a view's target size. A list of targets and a callback are kept
 * alongside it.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeResolver {
    /**
     * Shared by all instances; holds the larger screen dimension once it has been computed.
     */
    public static Integer screenMaxSize;
    public Callback3 callback;
    public final ArrayList targets = new ArrayList();
    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Uses the layout-param size minus padding if that is positive, then the view size minus
     * padding; for example, param 300 with padding 20 gives 280. Otherwise, for WRAP_CONTENT (-2)
     * with no layout pending, it returns the larger screen side, and 0 in every other case.
     */
    public final int resolveSize(int viewSize, int paramSize, int paddingSize) {
        int available = paramSize - paddingSize;
        if (available > 0) {
            return available;
        }
        int available2 = viewSize - paddingSize;
        if (available2 > 0) {
            return available2;
        }
        int result = 0;
        View targetView = this.view;
        if (!targetView.isLayoutRequested() && paramSize == -2) {
            Context context = targetView.getContext();
            // Read from the default display the first time it is needed and reused after that.
            if (screenMaxSize == null) {
                Object object = context.getSystemService("window");
                BackpressureHelper.checkNotNull(object, "Argument must not be null");
                Display display = ((WindowManager) object).getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                screenMaxSize = Integer.valueOf(Math.max(point.x, point.y));
            }
            result = screenMaxSize.intValue();
        }
        return result;
    }
}
