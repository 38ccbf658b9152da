/*
 * Returns the given view's View.getUniqueDrawingId value.
 */
package app.core;

import android.view.View;

public abstract class ViewUniqueId {
    public static final long getUniqueDrawingId(View view) {
        return view.getUniqueDrawingId();
    }
}
