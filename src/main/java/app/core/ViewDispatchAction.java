/*
 * A one-argument lambda whose action chooses between two jobs for an interop view group. Action 0
 * takes a compose Owner; for an AndroidOwner it queues a DispatchLambda3 for the host on the
 * owner's pending callbacks, then it empties the group. Any other action forwards a MotionEvent to
 * the host and returns whether the host handled it.
 */
package app.core;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.ui.node.Owner;

public final class ViewDispatchAction extends aA0 implements DrawLambda {
    public final int action;
    public final InteropViewGroup host;

    public ViewDispatchAction(InteropViewHost host, int i) {
        super(1);
        this.action = i;
        this.host = host;
    }

    @Override // app.core.DrawLambda
    public final Object invoke(Object arg) {
        switch (this.action) {
            case 0:
                Owner owner = (Owner) arg;
                AndroidOwner rootForTest = owner instanceof AndroidOwner ? (AndroidOwner) owner : null;
                ViewGroup group = this.host;
                if (rootForTest != null) {
                    DispatchLambda3 dispatchLambda3 = new DispatchLambda3(rootForTest, 4, group);
                    MutableVectorList mutableVectorList = rootForTest.pendingCallbacks;
                    // The contains check, judged by DispatchLambda3 equality, keeps a matching
                    // callback from being queued twice.
                    if (!mutableVectorList.contains(dispatchLambda3)) {
                        mutableVectorList.add(dispatchLambda3);
                    }
                }
                // Views are removed even when the owner is not an AndroidOwner.
                // removeAllViewsInLayout does not request a new layout pass.
                group.removeAllViewsInLayout();
                return UnitValue.INSTANCE;
            default:
                MotionEvent event = (MotionEvent) arg;
                int i = event.getActionMasked();

                // Masked actions 0 to 6, DOWN through POINTER_UP, are touch events. Others, such
                // as hover or scroll, go through generic motion dispatch.
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        boolean touchHandled = this.host.dispatchTouchEvent(event);

                        return touchHandled;
                    default:
                        boolean genericMotionHandled = this.host.dispatchGenericMotionEvent(event);

                        return genericMotionHandled;
                }
        }
    }
}
