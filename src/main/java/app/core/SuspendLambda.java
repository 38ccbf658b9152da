package app.core;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda with the app's create(completion, receiver): kotlinx.coroutines' calls of
 * create(receiver, completion) come here with the completion and scope wrapped as Continuation2
 * and CoroutineScope2. Subclasses override create for the continuation type they name.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation2<Object> {

    public SuspendLambda(int arity) {
        super(arity);
    }

    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return (Continuation2) create((Continuation) completion, receiver);
    }

    @SuppressWarnings("rawtypes")
    public Continuation create(Continuation completion, Object receiver) {
        throw new UnsupportedOperationException("create(completion, receiver) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        return create(Continuation2.of((Continuation<Object>) completion), CoroutineScope2.of(receiver));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Continuation<?> completion) {
        return create(Continuation2.of((Continuation<Object>) completion), (Object) null);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
