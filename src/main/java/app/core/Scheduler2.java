/*
 * Base scheduler whose subclasses supply workers. schedule wraps each runnable in a
 * TrackedRunnable tied to a new worker, passes it to that worker and returns it as the Releasable
 * handle.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler2 {
    // Reads the drift tolerance property; the converted value is not kept
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public abstract SchedulerWorker createWorker();

    public Releasable schedule(Runnable runnable) {
        // NANOSECONDS is the unit passed on by default.
        return schedule(runnable, TimeUnit.NANOSECONDS);
    }

    public Releasable schedule(Runnable runnable, TimeUnit timeUnit) {
        // A worker is created before the null check, so a null runnable still creates one before
        // failing.
        SchedulerWorker createWorker = createWorker();
        Preconditions2.requireNonNull(runnable, "run is null");
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable, createWorker);
        createWorker.schedule(trackedRunnable, timeUnit);
        return trackedRunnable;
    }
}
