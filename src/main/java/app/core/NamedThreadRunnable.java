/*
 * Wraps a task so that the calling thread drops to background priority before the task runs.
 */
package app.core;

/**
 * Runs a task on a background-priority thread.
 */
public final class NamedThreadRunnable implements Runnable {
    public final Runnable runnable;

    public NamedThreadRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Nothing here restores the priority, so the thread keeps it afterwards.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        this.runnable.run();
    }
}
