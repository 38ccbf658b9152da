/*
 * Exposes a coroutine Job as a FutureHolder. Every query, wait, cancel and listener call goes
 * straight to an internal PendingFuture. A LambdaDispatcher of kind 2 holding this wrapper is
 * registered on the Job's completion.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlinx.coroutines.Job;

public final class ResultFuture implements FutureHolder {
    public final PendingFuture future;

    public ResultFuture(Job deferred) {
        // The future is assigned before the handler is registered, since a Job that has already
        // completed runs the handler at once.
        PendingFuture pendingFuture = new PendingFuture();
        this.future = pendingFuture;
        deferred.invokeOnCompletion(new LambdaDispatcher(2, this));
    }

    @Override
    public final boolean cancel(boolean z) {
        // Cancelling acts on the future only; the Job is not kept, so it is not cancelled from
        // here.
        return this.future.cancel(z);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}
