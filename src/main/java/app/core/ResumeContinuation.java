/*
 * Continuation for FlowCollectorStep.collect. resumeWith stores the value, sets bit 31 of
 * suspendState, and calls collect again with a null first argument and itself.
 */
package app.core;

public final class ResumeContinuation extends ContinuationBase {
    public Object resultValue;
    public FlowCollectorStep parentContinuation;
    public Object savedValue;
    public int suspendState;
    public final FlowCollectorStep function;

    public ResumeContinuation(FlowCollectorStep fcs, Continuation2 wm) {
        super(wm);
        function = fcs;
    }

    @Override
    public final Object resumeWith(Object g) {
        resultValue = g;
        suspendState |= 0x80000000;
        return function.collect(null, this);
    }
}
