package app.core;

/**
 * Stand-in for PerfMark's task tracing (not served), around gRPC's stream steps: tracing is off, as
 * PerfMark's is unless a tracer is installed, so starting and closing a task record nothing.
 */
public final class TaskTracing {
    public static final TaskTracing NOOP = new TaskTracing();

    private TaskTracing() {
    }

    public static TaskTracing start() {
        return NOOP;
    }
}
