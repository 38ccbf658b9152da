/*
 * A coroutine body that either registers the held CoroutineScope as an observer of its own
 * lifecycle or cancels the launching scope's context. It registers only when the lifecycle's
 * current state compares at or above INITIALIZED. create builds a fresh instance carrying the same
 * lifecycle and stores the receiver scope. invoke creates an instance and runs its body at once.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LifecycleCoroutine extends SuspendLambda implements Function2 {

    public final CoroutineScope lifecycle;
    /**
     * The receiver passed to create. invokeSuspend casts it to CoroutineScope2 to reach its
     * context when cancelling.
     */
    public Object scope;

    public LifecycleCoroutine(CoroutineScope lifecycleCoroutineScope, Continuation2 continuation2) {
        super(2, continuation2);
        this.lifecycle = lifecycleCoroutineScope;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object object) {
        LifecycleCoroutine resumeScopeJob = new LifecycleCoroutine(lifecycle, continuation2);
        resumeScopeJob.scope = object;
        return (LifecycleCoroutine)resumeScopeJob;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LifecycleCoroutine scope = (LifecycleCoroutine)create((Continuation2)object2, (CoroutineScope2)object);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        scope.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(object);
        CoroutineScope2 coroutineScope = (CoroutineScope2)this.scope;
        if (this.lifecycle.lifecycle.currentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
            this.lifecycle.lifecycle.addObserver(this.lifecycle);
        } else {
            ChecksKt.cancel(coroutineScope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
