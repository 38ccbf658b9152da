/*
 * A future completed by hand. Each setter tries one compare-and-set of value from null, so only
 * the first completion wins and later calls return false. setFuture can instead tie the result to
 * another future.
 */
package app.core;

import java.util.Objects;

public final class ManualFuture extends BaseFuture {
    public final boolean complete(Object obj) {
        if (obj == null) {
            // null is stored as the NULL sentinel because a null value field means the future is
            // not yet done.
            obj = BaseFuture.NULL;
        }
        if (BaseFuture.ATOMIC_HELPER.casValue(this, null, obj)) {
            BaseFuture.finish(this);
            return true;
        }
        return false;
    }

    public final boolean completeExceptionally(Throwable th) {
        if (BaseFuture.ATOMIC_HELPER.casValue(this, null, new FutureFailure(Objects.requireNonNull(th)))) {
            BaseFuture.finish(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(FutureHolder futureHolder) {
        Objects.requireNonNull(futureHolder);
        Object currentValue = this.value;
        if (currentValue == null) {
            if (futureHolder.isDone()) {
                Object futureValue = BaseFuture.getFutureValue(futureHolder);
                if (!BaseFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return false;
                }
                BaseFuture.finish(this);
                return true;
            }
            // The source is not done, so a ValueUpdateTask is installed as a placeholder, and its
            // listener later copies the source's result in.
            ValueUpdateTask valueUpdateTask = new ValueUpdateTask(this, futureHolder);
            if (BaseFuture.ATOMIC_HELPER.casValue(this, null, valueUpdateTask)) {
                try {
                    futureHolder.addListener(valueUpdateTask, InlineExecutor.INSTANCE);
                } catch (Throwable th) {
                    FutureFailure failure;
                    try {
                        failure = new FutureFailure(th);
                    } catch (Throwable unused) {
                        failure = FutureFailure.FAILED;
                    }
                    BaseFuture.ATOMIC_HELPER.casValue(this, valueUpdateTask, failure);
                }
                return true;
            }
            currentValue = this.value;
        }
        // A future cancelled before linking passes the cancellation, with its interrupt flag, on
        // to the source.
        if (currentValue instanceof Cancellation) {
            futureHolder.cancel(((Cancellation) currentValue).wasInterrupted);
            return false;
        }
        return false;
    }
}
