package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future behind a WeakFuture (concurrent-futures' SafeFuture delegate): completed with a value
 * or an exception, or cancelled, once. value is what it settled on (a CancelledState when
 * cancelled), null while pending.
 */
public final class CompleterFuture extends CompletableFuture<Object> {
    public final WeakFuture owner;
    public volatile Object value;

    public CompleterFuture(WeakFuture owner) {
        this.owner = owner;
    }

    @Override
    public boolean complete(Object result) {
        boolean done = super.complete(result);
        if (done) {
            value = result;
        }
        return done;
    }

    @Override
    public boolean completeExceptionally(Throwable error) {
        boolean done = super.completeExceptionally(error);
        if (done) {
            value = error;
        }
        return done;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean done = super.cancel(mayInterruptIfRunning);
        if (done) {
            value = new CancelledState(mayInterruptIfRunning);
        }
        return done;
    }

    /** Runs the listener on the executor once the future is done. */
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }

    /** The value; a failure is thrown as the ExecutionException it is. */
    @Override
    public Object get() throws InterruptedException {
        try {
            return super.get();
        } catch (ExecutionException e) {
            throw CompleterFuture.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (ExecutionException e) {
            throw CompleterFuture.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }

    @Override
    public String toString() {
        Object completer = owner.owner.get();
        if (!isDone()) {
            return super.toString() + (completer == null ? "[Completer object has been garbage collected, future will fail soon]"
                    : "[tag=[" + ((Completer) completer).tag + "]]");
        }
        return super.toString();
    }
}
