package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** A pool's worker: one scheduled thread made by the pool's thread factory. */
public class Worker {
    public final ScheduledExecutorService executor;

    public Worker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }
}
