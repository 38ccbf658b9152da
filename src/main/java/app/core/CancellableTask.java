/*
 * Wraps a Runnable so a scheduled task can be linked to its Future and a completion listener, and
 * disposed from any thread. Its state lives in three atomic slots and changes only through
 * compare-and-set: setFuture and dispose race on slot 1, and run and dispose race on slot 0. A
 * dispose that comes before setFuture leaves a marker, and setFuture then cancels the future on
 * arrival. Whichever of run and dispose first swaps slot 0 is the one that notifies the listener.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Slot 0 holds the completion listener, slot 1 the future or a cancel marker,
 * slot 2 the thread currently running the task.
 */
public final class CancellableTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, TaskHandle {
    /**
     * Markers are compared by identity. doneState is written to both slot 0 and slot 1.
     */
    public static final Object doneState = new Object();
    public static final Object cancelledState = new Object();
    public static final Object interruptedState = new Object();
    public static final Object interruptRequestedState = new Object();
    public final Runnable task;

    public CancellableTask(Runnable task, CompletionListener completion) {
        super(3);
        this.task = task;
        lazySet(0, completion);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        Object state;
        Object state2;
        while (true) {
            // The loop stops when the task has finished or a cancel marker is already present, so
            // a later dispose does not cancel the future again.
            state = get(1);
            if (state == doneState) {
                break;
            }
            if (state == interruptedState) {
                break;
            }
            if (state == interruptRequestedState) {
                break;
            }
            // Interrupt only when cancelled from a thread other than the running one.
            boolean interrupt = get(2) != Thread.currentThread();
            // interruptRequestedState tells setFuture to cancel with interruption if the future
            // only arrives later; interruptedState means cancel without it.
            Object newState = interrupt ? interruptRequestedState : interruptedState;
            if (compareAndSet(1, state, newState)) {
                // Null means setFuture has not run yet. The marker alone then makes setFuture
                // cancel the future when it comes.
                if (state != null) {
                    ((Future) state).cancel(interrupt);
                }
                break;
            }
        }
        do {
            state2 = get(0);
            // A null listener, or one already swapped out by completion or an earlier dispose,
            // means there is nothing to notify.
            if (state2 == doneState || state2 == cancelledState || state2 == null) {
                return;
            }
        } while (!compareAndSet(0, state2, cancelledState));
        ((CompletionListener) state2).onComplete(this);
    }

    /** Cancels the task whatever the cause: it is disposed of. */
    public void cancel(java.util.concurrent.CancellationException cause) {
        dispose();
    }

    /**
     * Stores the future unless the task is finished or disposed. On a disposed task the future is
     * cancelled instead, with interruption matching the stored marker, and is not kept.
     */
    public void setFuture(Future<?> future) {
        Object state;
        do {
            state = get(1);
            if (state == doneState) {
                return;
            }
            if (state == interruptedState) {
                future.cancel(false);
                return;
            }
            if (state == interruptRequestedState) {
                future.cancel(true);
                return;
            }
        } while (!compareAndSet(1, state, future));
    }

    @Override
    public void run() {
        // Recording the running thread lets dispose tell whether it is called from inside the task
        // itself.
        lazySet(2, Thread.currentThread());
        try {
            this.task.run();
        } catch (Throwable th) {
            // Task exceptions are passed to reportUncaught and then swallowed. Only an exception
            // thrown by the reporter propagates, and it does so after the same completion steps as
            // the normal path.
            try {
                ChatMusicUi.reportUncaught(th);
            } catch (Throwable reportError) {
                lazySet(2, null);
                Object state2 = get(0);
                if (state2 != cancelledState && compareAndSet(0, state2, doneState) && state2 != null) {
                    ((CompletionListener) state2).onComplete(this);
                }
                Object state;
                do {
                    state = get(1);
                } while (state != interruptedState && state != interruptRequestedState && !compareAndSet(1, state, doneState));
                throw reportError;
            }
        }
        lazySet(2, null);
        Object state2 = get(0);
        if (state2 != cancelledState && compareAndSet(0, state2, doneState) && state2 != null) {
            ((CompletionListener) state2).onComplete(this);
        }
        Object state;
        // Slot 1 becomes doneState unless a cancel marker is already there, so the marker from an
        // earlier dispose is kept.
        do {
            state = get(1);
        } while (state != interruptedState && state != interruptRequestedState && !compareAndSet(1, state, doneState));
    }
}
