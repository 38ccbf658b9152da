package app.core;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's ContinuationImpl, the state of a suspend function between its calls: k is R8's name of
 * invokeSuspend.
 */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation2<Object> {

    @SuppressWarnings("unchecked")
    public ContinuationBase(Continuation2<?> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return k(result);
    }

    public Object k(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }
}
