package app.core;

/**
 * A task's holder whose dispatcher takes its callbacks (ActionRunnable case 24 queues lP0 kind 29
 * for it).
 */
public final class TaskHolder {
    public final Object dispatcher;

    public TaskHolder(WorkQueue dispatcher) {
        this.dispatcher = dispatcher;
    }
}
