/*
 * Waits until a view's layout specs can be computed, then delivers them once to a pending result.
 * onPreDraw calls computeLayoutSpecs on every pass, and while that returns null the listener stays
 * registered and tries again on the next draw.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeProvider view;
    public final ViewTreeObserver observer;
    public final PendingResult callback;
    public boolean scheduled;

    public PreDrawCallback(ViewSizeProvider view, ViewTreeObserver viewTreeObserver, PendingResultImpl callback) {
        this.view = view;
        this.observer = viewTreeObserver;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeProvider target = this.view;
        RangePair asrRangePair = AndroidUtils.computeLayoutSpecs(target);
        if (asrRangePair != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            if (viewTreeObserver.isAlive()) {
                // A ViewTreeObserver that is no longer alive cannot be used for removal, so the
                // view's current observer is used instead.
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                target.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            // Deliver the result only once
            if (!this.scheduled) {
                this.scheduled = true;
                this.callback.resume(asrRangePair);
            }
        }

        // Always returns true, so this listener never cancels a frame.
        return true;
    }
}
