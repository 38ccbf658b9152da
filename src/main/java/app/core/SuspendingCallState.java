/*
 * Continuation for SuspendTransform.emit that keeps the resumed result, sets the sign bit of
 * label, and calls emit again with itself and a null value.
 */
package app.core;

public final class SuspendingCallState extends ContinuationBase {
    public Object lastResult;
    public FlowCollector2 flow;
    public int label;
    public final SuspendTransform source;
    public Object result;

    public SuspendingCallState(SuspendTransform suspendTransform, Continuation2 continuation2) {
        super(continuation2);
        this.source = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }

}
