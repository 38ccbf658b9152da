package app.core;

/**
 * Continuation for FlingAnimations.fling that keeps its saved fields. On resume it stores the
 * result, sets the top bit of state and calls fling again with itself.
 */
public final class ScaledContinuation extends ContinuationBase {
    public float scale;
    public MotionSpace space;
    public FloatHolder target;
    public Object result;
    public int state;

    public ScaledContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlingAnimations.fling(null, 0.0f, null, null, null, this);
    }
}
