/*
 * As soon as it is constructed, builds and connects a session around a task that holds this
 * runner.
 */
package app.core;

public final class ScheduledRunner {
    public final ScheduledSession session;

    public ScheduledRunner(final DataStore config) {
        // Config is set before this is handed to the task.
        this.config = config;
        ScheduledTask task = new ScheduledTask(3, this);
        int bufferSize = BaseFlow.bufferSize;
        ArgumentChecks.requireNonNull(3, "mode is null");
        this.session = new SessionBuilder(task).build();
        this.session.connect();
    }

    public LogSession recorder;
    public final DataStore config;
}
