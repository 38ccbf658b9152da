/*
 * Runnable that either shows the owner view (mode 0) or, in any other mode, makes it INVISIBLE
 * once neither its progress drawable nor its indeterminate drawable is visible.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import app.core.Y00;
import app.core.wn;

public final class ViewVisibilityTask implements Runnable {
    public final wn owner;
    public final int mode;

    public ViewVisibilityTask(wn indicator, int mode) {
        this.mode = mode;
        this.owner = indicator;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the hide path.
        switch (mode) {
            case 0: {
                wn indicator = owner;
                if (indicator.e > 0) {
                    SystemClock.uptimeMillis();
                }
                indicator.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                wn indicator = owner;
                ((Y00) indicator.getCurrentDrawable()).c(false, false, true);
                // INVISIBLE keeps the view's layout space. It is applied only when both drawables
                // are null or not visible.
                if (indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) {
                    if (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible()) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
                indicator.getClass();
                break;
            }
        }
    }
}
