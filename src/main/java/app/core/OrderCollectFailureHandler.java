/*
 * Suspend block shaped as a flow error handler for an order view model. invoke receives the
 * collector, the thrown error and a continuation, builds a fresh handler with the same mode
 * holding that error, and runs it at once. invokeSuspend then publishes an ErrorState wrapping the
 * error: to the order state holder for mode 0, and to the verify state holder for every other
 * mode. The collector itself is never used to emit anything.
 */
package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OrderCollectFailureHandler extends SuspendBlock implements SuspendFunction3 {
    /**
     * Never set by the constructor; invoke sets it on the new instance before invokeSuspend reads
     * it.
     */
    public Throwable error;
    public final int mode;
    public final OrderViewModel viewModel;

    public OrderCollectFailureHandler(OrderViewModel orderViewModel, Continuation2 continuation, int i) {
        super(3, continuation);
        this.mode = i;
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        OrderViewModel orderViewModel = this.viewModel;
        Throwable th = this.error;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown before any state is changed.
                ResultKt.throwOnFailure(obj);
                // The holder is cast to its mutable form in order to set the value; the cast
                // throws ClassCastException if orderStateFlow is not a MutableStateHolder.
                StateHolder stateFlow = (StateHolder) orderViewModel.orderStateFlow;
                ((MutableStateHolder) stateFlow).setValue(new ErrorState(th));
                return unitValue;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Modes 1, 2 and the default all write to the verify holder, so they behave the
                // same.
                StateHolder stateFlow2 = (StateHolder) orderViewModel.verifyStateflow;
                ((MutableStateHolder) stateFlow2).setValue(new ErrorState(th));
                return unitValue;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StateHolder stateFlow3 = (StateHolder) orderViewModel.verifyStateflow;
                ((MutableStateHolder) stateFlow3).setValue(new ErrorState(th));
                return unitValue;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StateHolder stateFlow4 = (StateHolder) orderViewModel.verifyStateflow;
                ((MutableStateHolder) stateFlow4).setValue(new ErrorState(th));
                return unitValue;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OrderCollectFailureHandler orderCollectFailureHandler;
        int i = this.mode;
        FlowCollector2 flowCollector2 = (FlowCollector2) obj;
        Throwable th = (Throwable) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        switch (i) {
            case 0:
                // A new instance is made for each error, so errors from separate calls never share
                // the error field.
                orderCollectFailureHandler = new OrderCollectFailureHandler(this.viewModel, continuation2, 0);
                orderCollectFailureHandler.error = th;
                break;
            case 1:
                orderCollectFailureHandler = new OrderCollectFailureHandler(this.viewModel, continuation2, 1);
                orderCollectFailureHandler.error = th;
                break;
            case 2:
                orderCollectFailureHandler = new OrderCollectFailureHandler(this.viewModel, continuation2, 2);
                orderCollectFailureHandler.error = th;
                break;
            default:
                orderCollectFailureHandler = new OrderCollectFailureHandler(this.viewModel, continuation2, 3);
                orderCollectFailureHandler.error = th;
                break;
        }
        // invokeSuspend is called directly with Unit and its result is dropped; invoke always
        // returns Unit.
        UnitValue unitValue = UnitValue.INSTANCE;
        orderCollectFailureHandler.invokeSuspend(unitValue);
        return unitValue;
    }
}
