/*
 * A one-argument suspend body that prepares the SavedState, looks up the value for the captured
 * key and writes that value into both the store's value state and the current value state.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateUpdateCoroutine2 extends SuspendLambda implements Function1 {
    public final SavedState $viewModel;
    public final Object $key;

    public StateUpdateCoroutine2(SavedState savedState, Object obj, Continuation2 continuation2) {
        super(1, continuation2);
        this.$viewModel = savedState;
        this.$key = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2) obj;
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once,
        // always returning unit.
        StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(this.$viewModel, this.$key, continuation2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SavedState savedState = this.$viewModel;
        // prepare runs before the lookup, so valueFor sees the prepared state.
        SavedState.prepare(savedState);
        Object value = SavedState.valueFor(savedState, this.$key);
        // Both states receive the same object, so they agree after this call.
        savedState.store.value.setValue(value);
        savedState.currentValue.setValue(value);
        return UnitValue.INSTANCE;
    }
}
