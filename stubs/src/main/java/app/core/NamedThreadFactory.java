// Stand-in: the renamed RxJava thread factory that SchedulerPurger (RxJava's pool factory copy) starts
// its purge thread with: daemon threads named prefix-N at the given priority.
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    private final AtomicLong count = new AtomicLong();

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}
