/*
 * One lifecycle listener class serving three kinds of target, chosen by kind. Kind 0 resubscribes
 * a PaymentViewModel on each resume. Kind 1 keeps a StartTracker's started flag true between start
 * and stop. Any other kind calls destroy on a DestroyAware target when it is destroyed.
 */
package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;

public final class LifecycleObserverAdapter implements LifecycleListener {

    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void onStateChanged(LifecycleSource owner, LifecycleEvent event) {
        switch (kind) {
            case 0:
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                // The target is checked for null only when an event arrives, not at construction.
                NullChecks.checkParameter(paymentViewModel, "$paymentViewModel");
                if (event == LifecycleEvent.ON_RESUME) {
                    paymentViewModel.subscription();
                    return;
                }
                return;
            case 1:
                StartTracker tracker = (StartTracker) target;
                NullChecks.checkParameter(tracker, "this$0");
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                    return;
                } else if (event == LifecycleEvent.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
            default:
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((DestroyAware) target).destroy();
                }
        }
    }
}
