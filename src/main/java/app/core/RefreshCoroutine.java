/*
 * A flow-collector coroutine body that sets the repository's state to Loading and then finishes.
 */
package app.core;

public final class RefreshCoroutine extends CoroutineLambda implements SuspendFunction2 {
    public final SearchApi repository;

    public RefreshCoroutine(SearchApi searchApi, Continuation2 continuation) {
        super(2, continuation);
        this.repository = searchApi;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new RefreshCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCollector2 collector = (FlowCollector2) obj;
        // Each invocation creates a fresh instance bound to the given continuation, runs its body
        // at once with Unit and returns Unit.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((Continuation2) obj2, collector);
        UnitValue unitValue = UnitValue.INSTANCE;
        refreshCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Setting Loading is the only effect, and nothing is emitted to the collector.
        this.repository.state.setValue(Loading.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
