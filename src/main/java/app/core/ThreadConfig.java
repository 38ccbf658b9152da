package app.core;

import android.os.StrictMode;

/**
 * How a thread of a named pool runs its tasks (RunnableTask 13): the priority and, if set, the
 * StrictMode policy applied on the thread before each task.
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
