package core;

import app.core.Continuation2;

/**
 * Kotlin's Continuation as this package's coroutine classes take it; of() wraps another one.
 */
public interface Continuation<T> extends Continuation2<T> {

    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return (Continuation<T>) new Continuation2.Wrapper(continuation);
    }
}
