/*
 * Forwards every global layout pass of the observed view tree to the owner's updateLayout.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidOwner owner;

    public GlobalLayoutListener(AndroidOwner androidOwner) {
        this.owner = androidOwner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.updateLayout();
    }
}
