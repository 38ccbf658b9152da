package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;

/**
 * One class serves two error handlers: state 0 reports to the create-order state, any other value
 * to the subscription state flow.
 */
public final class PaymentErrorContinuation extends SuspendBlock implements TriFunction {
    public Throwable error;
    public final int state;
    public final PaymentViewModel viewModel;

    public PaymentErrorContinuation(PaymentViewModel paymentViewModel, ContinuationRef continuation, int state) {
        super(3, continuation);
        this.state = state;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int state = this.state;
        FlowCollector2 collector = (FlowCollector2) obj;
        Throwable th = (Throwable) obj2;
        ContinuationRef continuation = (ContinuationRef) obj3;
        switch (state) {
            case 0: {
                // A fresh instance is built per error, so the caught throwable is not shared
                // between calls.
                PaymentErrorContinuation paymentErrorContinuation = new PaymentErrorContinuation(this.viewModel, continuation, 0);
                paymentErrorContinuation.error = th;
                UnitValue unit = UnitValue.INSTANCE;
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
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                CommonUtils.throwOnFailure(obj);
                // The error is published as a failure state instead of being rethrown.
                this.viewModel.getCreateOrderState().setValue(new FailureState(this.error));
                return UnitValue.INSTANCE;
            }
            default: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                CommonUtils.throwOnFailure(obj);
                ((StateHolderImpl) this.viewModel.subscriptionStateFlow).setValue(new FailureState(this.error));
                return UnitValue.INSTANCE;
            }
        }
    }
}
