/*
 * When run, hands the state last stored in pending to each listener of the dispatcher, then clears
 * it; states stored between runs overwrite each other, so only the newest is delivered.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Delivers the latest pending load state to a dispatcher's listeners on the main thread. */
public final class PendingStateRunnable implements Runnable {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    private final PagingDispatcher dispatcher;

    public PendingStateRunnable(PagingDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // getAndSet(null) takes and clears the state in one atomic step, so a later run with
        // nothing new stored returns early instead of delivering the same state twice.
        Object state = pending.getAndSet(null);
        if (state == null) {
            return;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or removed during
        // delivery causes no ConcurrentModificationException.
        for (OneArgFunction listener : (CopyOnWriteArrayList<OneArgFunction>) dispatcher.listeners) {
            listener.invoke(state);
        }
    }
}
