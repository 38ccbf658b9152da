/*
 * Lets a suspend lambda's create be called with either continuation type. The override wraps its
 * completion as a CoroutineContinuation and passes it to the typed overload, which calls the
 * superclass's create and wraps that result as a CoroutineContinuation too.
 */
package app.core;

/**
 * Kotlin's SuspendLambda (see SuspendLambda) whose create may take a CoroutineContinuation.
 */
public abstract class BaseSuspendLambda extends SuspendLambda {

    public BaseSuspendLambda(int arity, Continuation2<?> completion) {
        super(arity, completion);
    }

    public CoroutineContinuation create(CoroutineContinuation completion, Object receiver) {
        return Continuation2.wrap(CoroutineContinuation.class, super.create((Continuation2) completion, receiver));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return create(Continuation2.wrap(CoroutineContinuation.class, completion), receiver);
    }
}
