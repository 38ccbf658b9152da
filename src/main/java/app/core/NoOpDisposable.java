/*
 * Acts as a queue that is always empty and already disposed. clear and dispose do nothing, isEmpty
 * is always true, poll always returns null, and offer always throws. error hands INSTANCE to
 * onSubscribe before calling onError, so the observer gets a subscription before the failure.
 */
package app.core;

public enum NoOpDisposable implements FusableQueue {
    INSTANCE,
    NEVER;

    public static void error(Throwable th, EventObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(th);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final int requestFusion() {
        return 2;
    }
}
