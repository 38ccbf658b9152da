/*
 * A two-way callback over one AndroidOwner. Index 0 reacts to the most recent hover event by
 * recording the current uptime and posting the owner's hover-scroll runnable. Any other index
 * returns the result of AndroidOwner.canScroll for the view.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HoverScrollAction extends Lambda implements Function0 {
    public final int index;

    public final AndroidOwner view;

    public HoverScrollAction(AndroidOwner androidComposeView, int i) {
        super(0);
        this.index = i;
        this.view = androidComposeView;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AndroidOwner androidComposeView = this.view;
                MotionEvent motionEvent = androidComposeView.lastHoverEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and ACTION_HOVER_ENTER. Any other
                    // action, such as hover exit, posts nothing, and so does a null last event.
                    if (actionMasked == 7 || actionMasked == 9) {
                        androidComposeView.lastHoverTime = SystemClock.uptimeMillis();
                        androidComposeView.post(androidComposeView.hoverScrollRunnable);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                return AndroidOwner.canScroll(this.view);
        }
    }
}
