package app.core;

import kotlin.coroutines.Continuation;

/**
 * R8's name of Kotlin's SuspendLambda (see SuspendLambda): g is its create and k its
 * invokeSuspend, and g may take a WM, a Continuation2 or any Continuation.
 */
public abstract class mQ1 extends SuspendLambda {

    public mQ1(int arity, Continuation<?> completion) {
        super(arity, completion);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return g(Continuation2.wrap(WM.class, completion), receiver);
    }

    public WM g(WM completion, Object receiver) {
        return Continuation2.wrap(WM.class, g((Continuation2) completion, receiver));
    }

    @SuppressWarnings("rawtypes")
    public Continuation2 g(Continuation2 completion, Object receiver) {
        return Continuation2.wrap(Continuation2.class, g((Continuation) completion, receiver));
    }

    @SuppressWarnings("rawtypes")
    public Continuation g(Continuation completion, Object receiver) {
        throw new UnsupportedOperationException("g(completion, receiver) has not been overridden");
    }

    @Override
    public Object invokeSuspend(Object result) {
        return k(result);
    }

    public Object k(Object result) {
        throw new UnsupportedOperationException("k(result) has not been overridden");
    }
}
