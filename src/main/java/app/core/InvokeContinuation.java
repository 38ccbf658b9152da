/*
 * Resumption frame for SuspendLaunchAction.runBlock: k records the resumed result, sets the resume
 * flag and calls runBlock again with a null first argument and this frame, so runBlock can read
 * the result and label.
 */
package app.core;

public final class InvokeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendLaunchAction invoker;
    public SuspendLaunchAction cachedOwner;
    public Object cachedValue;

    public InvokeContinuation(SuspendLaunchAction i, Continuation2 wm) {
        super(wm);
        this.invoker = i;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.invoker.runBlock(null, this);
    }
}
