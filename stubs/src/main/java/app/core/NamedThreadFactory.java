// Stand-in: the renamed RxJava thread factory that SchedulerPurger (RxJava's pool factory copy) starts
// its purge thread with: daemon threads named prefix-N at the given priority; and OkHttp's
// (name, daemon): threads named the name, daemon or not, at normal priority.
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean daemon;
    private final boolean numbered;
    private final AtomicLong count = new AtomicLong();

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = true;
        this.numbered = true;
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this.prefix = name;
        this.priority = Thread.NORM_PRIORITY;
        this.daemon = daemon;
        this.numbered = false;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, numbered ? prefix + "-" + count.incrementAndGet() : prefix);
        thread.setPriority(priority);
        thread.setDaemon(daemon);
        return thread;
    }
}
