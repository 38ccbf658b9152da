package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/** ResultFuture's settable future: Guava's AbstractFuture, failed through setFailure. */
public class PendingFuture extends AbstractFuture<Object> implements PendingResult {
    @Override
    public boolean setFailure(Throwable failure) {
        return setException(failure);
    }
}
