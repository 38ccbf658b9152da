/*
 * Wraps a runnable as a Callable whose own atomic reference holds the Future it was submitted
 * under, so scheduling and disposal can race without losing a cancellation. Two shared sentinel
 * futures mark the finished and cancelled states. setFuture installs the real future unless a
 * sentinel is already there, and dispose swaps in the cancelled sentinel and cancels whatever
 * future it replaced.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableRunnable extends AtomicReference implements Callable, Cancellable {
   public static final FutureTask DONE_FUTURE;

   public static final FutureTask CANCELLED_FUTURE;

   public final Runnable task;

   public Thread runner;
   static {
      NoOpRunnable emptyRunnable;
      DONE_FUTURE = new FutureTask(emptyRunnable = CommonHelpers.EMPTY_RUNNABLE, (Object)null);
      CANCELLED_FUTURE = new FutureTask(emptyRunnable, (Object)null);
   }

   public CancellableRunnable(Runnable task) {
      this.task = task;
   }

   @Override
   public final void dispose() {
      Future f = (Future)this.get();
      if (f != DONE_FUTURE && f != CANCELLED_FUTURE) {
         // The swap succeeds only once, and f is null when dispose runs before setFuture; that
         // case is handled later by setFuture.
         if (this.compareAndSet(f, CANCELLED_FUTURE) && f != null) {
            // Interrupts only when another thread runs the task, so a task disposing itself from
            // inside run is not interrupted.
            f.cancel(this.runner != Thread.currentThread());
         }
      }

   }

   @Override
   public final Object call() {
      FutureTask done = DONE_FUTURE;
      this.runner = Thread.currentThread();

      try {
         this.task.run();
      } finally {
         // Marks the task done even if run throws, which turns later dispose and setFuture calls
         // into no-ops.
         this.lazySet(done);
         this.runner = null;
      }

      return null;
   }

   public final void setFuture(Future f) {
      Future current;
      do {
         current = (Future)this.get();
         if (current == DONE_FUTURE) {
            return;
         }

         if (current == CANCELLED_FUTURE) {
            boolean interruptOnCancel = this.runner != Thread.currentThread();
            // A dispose that arrived before the future was attached is honoured here by cancelling
            // the new future at once.
            f.cancel(interruptOnCancel);
            return;
         }
      } while(!this.compareAndSet(current, f));

   }
}
