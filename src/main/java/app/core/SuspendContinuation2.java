/*
 * Resumption frame for SuspendTask.run: k records the resumed result, sets the resume flag and
 * calls run again with a null first argument and this frame.
 */
package app.core;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendTask invoker;
    public SuspendTask cachedOwner;
    public PendingEntry cachedValue;

    public SuspendContinuation2(SuspendTask h1, Continuation2 wm) {
        super(wm);
        this.invoker = h1;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.invoker.run(null, this);
    }
}
