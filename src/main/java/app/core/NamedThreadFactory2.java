/*
 * Thread factory whose kind picks the thread: kind 0 wraps the task in a RunnableWrapper on a
 * thread with a fixed name, kind 1 makes a PriorityThread, and kind 2 and any other kind each use
 * a plain thread with its own fixed name.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new RunnableWrapper(runnable, 0), "glide-active-resources");
            case 1:
                return new PriorityThread(runnable);
            case 2:
                return new Thread(runnable, "google-tag-manager-background-thread");
            default:
                return new Thread(runnable, "google-tag-manager-scheduler-thread");
        }
    }
}
