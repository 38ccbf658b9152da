/*
 * One static call onto AttachedSurfaceControl.applyTransactionOnDraw, which exists only from API
 * 33, so callers must check the SDK level first.
 */
package app.core;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/** R8's outline of AttachedSurfaceControl.applyTransactionOnDraw (API 33). */
public final class SurfaceControlHelper {
    private SurfaceControlHelper() {
    }

    public static boolean applyTransactionOnDraw(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        return surfaceControl.applyTransactionOnDraw(transaction);
    }
}
