/*
 * Resumption frame for a suspending SamplingDecider call: k stores the resumed result, sets the
 * resume flag and re-enters SamplingDecider.shouldSample with this frame.
 */
package app.core;

public final class ChainContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SamplingDecider invoker;
    public SamplingDecider cachedOwner;

    public ChainContinuation(SamplingDecider hd, Continuation2 wm) {
        super(wm);
        this.invoker = hd;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return SamplingDecider.shouldSample(this.invoker, this);
    }
}
