package app.core;

/** A future that the code completes itself (LambdaDispatcher kind 2 settles it when a job ends). */
public interface PendingResult {
    boolean isDone();

    boolean cancel(boolean mayInterruptIfRunning);

    boolean setFailure(Throwable failure);
}
