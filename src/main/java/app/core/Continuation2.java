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
        return (Continuation2<T>) new Wrapper(continuation);
    }

    /** continuation as the given name of Continuation: itself if it is one, else wrapped. */
    @SuppressWarnings("rawtypes")
    static <C> C wrap(Class<C> type, Continuation continuation) {
        if (continuation == null || type.isInstance(continuation)) {
            return type.cast(continuation);
        }
        return type.cast(new Wrapper(continuation));
    }

    /**
     * Hands resumption on to the continuation it wraps; it is each of the names the app gives
     * Continuation, so of() and the others' of() can hand it out.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    final class Wrapper implements WM, Resumable, CoroutineContinuation, core.Continuation<Object> {
        public final Continuation delegate;

        public Wrapper(Continuation delegate) {
            this.delegate = delegate instanceof Wrapper ? ((Wrapper) delegate).delegate : delegate;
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
