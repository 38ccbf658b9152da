/*
 * Leases a pooled thread worker from a cache for as long as it lives, and hands it back on
 * disposal. The constructor reuses an idle worker from the cache queue, or creates and registers
 * one when the queue is empty. If the registry is shut down, it uses the shared shutdown worker
 * instead. Scheduled tasks are tracked in a task set, so disposal cancels them together.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableWorker extends SchedulerWorker {

   public final TaskSet tasks;

   public final PooledWorker queued;

   public final WorkerCache owner;

   public final AtomicBoolean disposed = new AtomicBoolean();

   public DisposableWorker(WorkerCache owner) {
      this.owner = owner;
      tasks= new TaskSet(0);
      PooledWorker worker;
      if (owner.registry.shutdown) {
         worker = CachedScheduler.SHUTDOWN_WORKER;
      } else {
         // Another thread can drain the queue between isEmpty and poll, so a null poll loops back
         // and may end up creating a worker.
         do {
            if (owner.workers.isEmpty()) {
               worker = new PooledWorker(owner.threadFactory);
               owner.registry.register(worker);
               break;
            }

            worker = (PooledWorker) owner.workers.poll();
         } while(worker == null);
      }

      queued = worker;
   }

   @Override
   public final void dispose() {
      // The compare-and-set makes repeat calls no-ops, so the worker goes back to the queue only
      // once.
      if (disposed.compareAndSet(false, true)) {
         tasks.dispose();
         WorkerCache pool = owner;
         PooledWorker threadWorker = queued;
         if (pool == null) {
            throw null;
         } else {
            // The returned worker is stamped with an expiry of the current time plus the cache
            // delay before it is offered back.
            threadWorker.deadline = System.nanoTime() + pool.delayNanos;
            pool.workers.offer(threadWorker);
         }
      }
   }

   @Override
   public final Cancellable schedule(Runnable runnable, TimeUnit unit) {
      // Once the task set is disposed, new work is not run and an empty disposable is returned.
      return tasks.disposed ? EmptyDisposable2.INSTANCE : queued.scheduleActual(runnable, unit, tasks);
   }
}
