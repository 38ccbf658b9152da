/*
 * Runnable for an activity delegate that does one of two tasks chosen by taskId. Task 0 flushes
 * posted menu invalidations; any other id shows the action mode popup and fades its view in.
 */
package app.core;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int taskId;
    public final ActivityDelegateImpl host;

    public PopupRunnable(ActivityDelegateImpl delegate, int i) {
        this.taskId = i;
        this.host = delegate;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ActivityDelegateImpl delegate = this.host;
                // Each pending bit maps to one feature: bit 1 to feature 0 and bit 0x1000 to
                // feature 108. After both checks, the posted flag and the bits are cleared
                // together.
                if ((delegate.pendingMenuFeatures & 1) != 0) {
                    delegate.invalidateMenuFeature(0);
                }
                if ((delegate.pendingMenuFeatures & 0x1000) != 0) {
                    delegate.invalidateMenuFeature(108);
                }
                delegate.menuInvalidatePosted = false;
                delegate.pendingMenuFeatures = 0;
                break;
            default:
                ActivityDelegateImpl popupHost = this.host;
                popupHost.actionModePopup.showAtLocation(popupHost.actionModeView, 55, 0, 0);
                // Any running fade is cancelled before a new one is started on the same view.
                ViewAnimation animation = popupHost.fadeAnimation;
                if (animation != null) {
                    animation.cancel();
                }
                boolean z = popupHost.decorInstalled;
                View view;
                int i = 1;
                // The fade is used only when the decor is installed and its view has been laid
                // out; otherwise the view is shown at full alpha at once.
                if (!z || (view = popupHost.decorView) == null || !view.isLaidOut()) {
                    i = 0;
                }
                if (i != 0) {
                    popupHost.actionModeView.setAlpha(0.0f);
                    ViewAnimation fadeIn = ViewAnimations.animate(popupHost.actionModeView);
                    fadeIn.alpha(1.0f);
                    popupHost.fadeAnimation = fadeIn;
                    fadeIn.setListener(new AnimationEndListener(0, this));
                } else {
                    popupHost.actionModeView.setAlpha(1.0f);
                    popupHost.actionModeView.setVisibility(0);
                }
                break;
        }
    }
}
