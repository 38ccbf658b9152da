package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation as the app's coroutine classes take it. Continuations that come from
 * kotlinx.coroutines are wrapped by of(), so resuming the wrapper resumes them.
 */
public interface Continuation2<T> extends Continuation<T> {

    @SuppressWarnings("unchecked")
    static <T> Continuation2<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation2) {
            return (Continuation2<T>) continuation;
        }
        return new Wrapper<>(continuation);
    }

    /** Hands resumption on to the continuation it wraps. */
    final class Wrapper<T> implements Continuation2<T> {
        public final Continuation<T> delegate;

        Wrapper(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
