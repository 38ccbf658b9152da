package core;

import app.core.Continuation2;

/**
 * Kotlin's SuspendLambda (see app.core.SuspendLambda) whose create takes this package's Continuation.
 */
public abstract class SuspendLambda extends app.core.SuspendLambda {

    public SuspendLambda(int arity, Continuation2<?> completion) {
        super(arity, completion);
    }

    public Continuation<?> create(Continuation<?> completion, Object receiver) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation2<kotlin.Unit> create(Continuation2<?> completion, Object receiver) {
        Continuation<Object> wrapped = Continuation.of((kotlin.coroutines.Continuation<Object>) completion);
        return (Continuation2<kotlin.Unit>) create(wrapped, CoroutineScope.of(receiver));
    }
}
