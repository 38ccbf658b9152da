/*
 * Coroutine body for SupportViewModel that marks the send-support-message state as Loading and
 * ends without suspending. invoke makes a fresh instance through g with the given continuation,
 * runs k with UnitValue, and returns UnitValue. Each call therefore runs on its own copy.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.mQ1;
import com.ixnevia.zigap.ui.support.SupportViewModel;

public final class SupportMessageCoroutine extends mQ1 implements SuspendFunction2 {
    public final SupportViewModel viewModel;
    public SupportMessageCoroutine(SupportViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // a.mQ1
    public final Continuation2 g(Continuation2 continuation, Object obj) {
        return new SupportMessageCoroutine(viewModel, continuation);
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // g takes the continuation first and the scope second, the reverse of invoke's arguments,
        // and its body ignores the scope.
        SupportMessageCoroutine supportMessageCoroutine = (SupportMessageCoroutine) g((Continuation2) obj2, (CoroutineScope2) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        supportMessageCoroutine.k(unitValue);
        return unitValue;
    }

    @Override // a.mQ1
    public final Object k(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(obj);
        viewModel.getSendSupportMessageState().setValue(Loading.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
