package app.core;

/** Continuation state for the suspending calculate call of DurationCalculator. */
public final class SuspendResultWrapper extends ContinuationBase {
    public final DurationCalculator delegate;
    public int state;
    public Object result;
    public long position;

    public SuspendResultWrapper(DurationCalculator delegate, Continuation2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object resumeWith(Object result) {
        // The result is stored before re-entry so calculate can read it from this object.
        this.result = result;
        // The sign bit marks the call as resumed.
        state |= Integer.MIN_VALUE;
        return delegate.calculate(0L, 0L, this);
    }
}
