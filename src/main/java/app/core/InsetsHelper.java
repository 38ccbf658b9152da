/*
 * Lets a view split the given system window insets into the part it consumes, written to
 * outLocalInsets, and the part passed on to its children, which overwrites rect.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static void computeSystemInsets(View view, Rect rect, Rect outLocalInsets) {
        Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(rect)).build(), outLocalInsets).getSystemWindowInsets();
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
