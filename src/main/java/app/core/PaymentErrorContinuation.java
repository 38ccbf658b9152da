/*
 * Error handler for PaymentViewModel flows that publishes a caught Throwable as an ErrorState. A
 * single class serves two targets, chosen by state: 0 writes to the create-order state, and any
 * other value writes to subscriptionStateFlow. invoke receives the collector, the error and a
 * continuation. It builds a fresh instance with the same state and view model, stores the error on
 * it, runs invokeSuspend at once and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentErrorContinuation extends SuspendBlock implements SuspendFunction3 {
    public Throwable error;
    public final int state;
    public final PaymentViewModel viewModel;

    public PaymentErrorContinuation(PaymentViewModel paymentViewModel, Continuation2 continuation, int state) {
        super(3, continuation);
        this.state = state;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int state = this.state;
        FlowCollector2 collector = (FlowCollector2) obj;
        Throwable th = (Throwable) obj2;
        Continuation2 continuation = (Continuation2) obj3;
        switch (state) {
            case 0: {
                // The error goes on a new instance rather than on this one, so each call works
                // with its own error field.
                PaymentErrorContinuation paymentErrorContinuation = new PaymentErrorContinuation(this.viewModel, continuation, 0);
                paymentErrorContinuation.error = th;
                UnitValue unit = UnitValue.INSTANCE;
                // The result of invokeSuspend is ignored; the handler always returns Unit without
                // suspending.
                paymentErrorContinuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                PaymentErrorContinuation paymentErrorContinuation = new PaymentErrorContinuation(this.viewModel, continuation, 1);
                paymentErrorContinuation.error = th;
                UnitValue unit = UnitValue.INSTANCE;
                paymentErrorContinuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This branch runs to completion without suspending, so the COROUTINE_SUSPENDED
                // marker read above is never returned.
                this.viewModel.getCreateOrderState().setValue(new ErrorState(this.error));
                return UnitValue.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutableStateHolder) this.viewModel.subscriptionStateFlow).setValue(new ErrorState(this.error));
                return UnitValue.INSTANCE;
            }
        }
    }
}
