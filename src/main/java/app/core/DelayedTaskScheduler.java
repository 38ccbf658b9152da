/*
 * Bundles a task, a sequential executor, a scheduled executor service and a time source with the
 * state of a delayed run: the scheduled future, the last run time and a pending flag.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class DelayedTaskScheduler {

    public final TimeSource timeSource;

    public final Runnable task;

    public ScheduledFuture scheduledTask;

    public long lastRunTime;

    public final ScheduledExecutorService scheduler;

    public final Executor executor;

    public boolean pending;

    public DelayedTaskScheduler(Action task, SequentialExecutor executor, ScheduledExecutorService scheduler, TimeSource timeSource) {
        this.task = task;
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeSource = timeSource;
        // The time source is started as soon as the scheduler is built.
        timeSource.start();
    }
}
