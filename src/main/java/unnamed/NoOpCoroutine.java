/*
 * A two-argument suspend lambda whose body only checks the resumed result and then returns Unit.
 * It fills a suspend-callback slot with no effect.
 */
package unnamed;

import app.core.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.Continuation2;
import core.ResultKt;
import app.core.SuspendFunction2;
import core.SuspendLambda;
import app.core.UnitValue;

// a no-op suspend lambda
public final class NoOpCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Starts without a continuation; create later builds the bound copy through the
     * arity-and-continuation constructor below.
     */
    public NoOpCoroutine() {
        super(2, null);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope2, Object continuation2) {
        // The scope argument is unused, and the new copy runs immediately and returns Unit.
        return ((NoOpCoroutine) create((Continuation2) continuation2, (CoroutineScope2) coroutineScope2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }

    public NoOpCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }
}
