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
        try {
            return k(result);
        } catch (Exception e) {
            // k may declare checked exceptions; they go on to the awaiting caller unchanged.
            return ContinuationBase.<RuntimeException>rethrow(e);
        }
    }

    public Object k(Object result) throws Exception {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> Object rethrow(Exception e) throws E {
        throw (E) e;
    }
}
