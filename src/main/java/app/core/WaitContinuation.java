package app.core;

public final class WaitContinuation extends SuspendContinuation {
    public PressGestureHandler delegate;
    /**
     * result holds the value given on resume; handle reads it from this object.
     */
    public Object result;
    public int label;
    public final PressGestureHandler owner;

    public WaitContinuation(PressGestureHandler pressGestureHandler, ContinuationRef continuation) {
        super(continuation);
        this.owner = pressGestureHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets the owner continue from the stored state.
        return this.owner.handle(this);
    }
}
