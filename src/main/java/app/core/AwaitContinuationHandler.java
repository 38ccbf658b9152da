/*
 * Supplies the cancellation cause for a continuation waiting on a deferred job, preferring the
 * job's own failure over the parent's generic cancellation exception.
 */
package app.core;

/**
 * Cancellable job continuation.
 */
public final class AwaitContinuationHandler
        extends ResumableContinuation3 {
    public final JobBase deferred;

    public AwaitContinuationHandler(Continuation2 continuation, JobBase deferred) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final String debugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable cancellationCause(JobBase parent) {
        // The cause is chosen in order: a finishing state's non-null root cause, then the
        // exception held by a ThrowableWrapper state, and otherwise the parent's cancellation
        // exception.
        Object state = deferred.currentState();
        if (state instanceof FinishingState) {
            Throwable cause = ((FinishingState) state).rootCause();
            if (cause != null) return cause;
        }
        if (state instanceof ThrowableWrapper) {
            return (Throwable) ((ThrowableWrapper) state).exception;
        }
        // Fall back
        return parent.cancellationException();
    }
}
