/*
 * Compare-and-set for a future's listeners, value and waiters fields, done by locking the state
 * object instead of using atomic instructions. Each swap succeeds only if the field still holds
 * the expected reference. The waiter link and thread setters write directly without taking the
 * lock.
 */
package app.core;

public final class AtomicUpdater extends StateFlowFactory {
    @Override
    public final boolean casListeners(FutureState state, ListenerNode expect, ListenerNode update) {
        synchronized (state) {
            // The check compares references, not equals, so an equal but distinct object still
            // makes the swap fail and return false.
            if (state.listeners != expect) {
                return false;
            }
            state.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState state, Object expect, Object update) {
        synchronized (state) {
            if (state.value != expect) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState state, Waiter expect, Waiter update) {
        synchronized (state) {
            if (state.waiters != expect) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
