/*
 * A future that forwards to a CompleterFuture while holding its Completer only weakly, so the
 * future does not keep the Completer reachable. A successful cancel also clears the Completer's
 * tag and future and sets its cancellationFuture to null, provided the Completer still exists.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements FutureHolder {

    public final WeakReference owner;
    public final CompleterFuture delegate;

    public WeakFuture(Completer watcher) {
        delegate = new CompleterFuture(this);
        owner = new WeakReference(watcher);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        final Completer watcher = (Completer) this.owner.get();
        // Cleanup runs only when the delegate reports that the cancel took effect; a failed cancel
        // or a collected Completer leaves nothing to clear.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && watcher != null) {
            watcher.tag = null;
            watcher.future = null;
            watcher.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        // Reads the delegate's stored value directly instead of asking the delegate.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    public String toString() {
        return delegate.toString();
    }
}
