package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Guava's SettableFuture under an R8 name: a future that its maker completes by hand with a value,
 * a failure, or a cancellation.
 */
public final class FutureResult<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
