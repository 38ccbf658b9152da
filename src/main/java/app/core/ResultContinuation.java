package app.core;

/**
 * Continuation object for SuspendCalls.awaitResult. invokeSuspend stores the value it resumes
 * with, sets the sign bit of flags, and calls awaitResult again with null and zero arguments and
 * this continuation.
 */
public final class ResultContinuation extends ContinuationBase {
    public ResultRepository repository;
    public ResultOwner owner;
    public ResultSource source;
    public ResultCallback callback;
    public int flags;
    public Object result;

    public ResultContinuation(ResumeTarget continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it.
        this.flags |= Integer.MIN_VALUE;
        return SuspendCalls.awaitResult(null, null, 0L, null, this);
    }
}
