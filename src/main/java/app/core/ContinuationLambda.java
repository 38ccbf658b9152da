/*
 * Two-argument suspend lambda, taking a flow collector and a continuation, that finishes at once
 * with Unit. invoke builds a fresh instance through create and runs its body directly.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationLambda extends SuspendLambda implements Function2 {

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        // The value argument is ignored; each call returns a new instance bound to the given
        // completion.
        return new ContinuationLambda(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        FlowCollector2 collector = (FlowCollector2) p1;
        ContinuationLambda lambda = (ContinuationLambda) create((Continuation2) p2, collector);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here; otherwise the body returns Unit without suspending.
        ResultKt.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }

    public ContinuationLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
