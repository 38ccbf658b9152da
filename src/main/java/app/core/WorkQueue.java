package app.core;

/**
 * Where a TaskHolder's callbacks are queued (ActionRunnable case 24).
 */
public interface WorkQueue {
    void enqueue(lP0 callback);
}
