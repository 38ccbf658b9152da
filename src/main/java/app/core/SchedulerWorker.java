/*
 * Worker that forwards runnables to a shared scheduler, keeping immediate and delayed work in two
 * queues appended to one parent queue, and dispose acts only on that parent. Once disposed,
 * execute drops new work and schedule answers with an empty response.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends BaseScheduler {
    public final TaskScheduler scheduler;
    public volatile boolean disposed;
    public final TaskQueue delayedTasks;
    public final TaskQueue immediateTasks;
    public final TaskQueue tasks;

    public SchedulerWorker(TaskScheduler scheduler) {
        this.scheduler = scheduler;
        this.immediateTasks = new TaskQueue(1);
        this.delayedTasks = new TaskQueue(0);

        tasks = new TaskQueue(1);
        tasks.append(immediateTasks);
        tasks.append(delayedTasks);
    }

    @Override
    public final void dispose() {
        // The volatile flag makes later dispose calls see it and skip disposing the queues again.
        if (!disposed) {
            disposed = true;
            tasks.dispose();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        if (disposed) {
            return;
        }
        scheduler.enqueue(runnable, TimeUnit.MILLISECONDS, immediateTasks);
    }

    @Override
    public final Response schedule(Runnable runnable, TimeUnit unit) {
        // Scheduling after disposal returns the shared empty response instead of enqueuing, so
        // callers always get a non-null handle.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduler.enqueue(runnable, unit, delayedTasks);
    }
}
