/*
 * Holds the coroutine state for SearchFlowMerge.merge: the resumed result, the label and a
 * SuspendTransform kept across suspension. On resume it stores the result, sets the sign bit of
 * label, and calls merge again with itself as the continuation.
 */
package app.core;

public final class PaymentContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public SuspendTransform stateHolder;
    public final SearchFlowMerge flowMerge;

    public PaymentContinuation(SearchFlowMerge searchFlowMerge, Continuation2 continuation2) {
        super(continuation2);
        this.flowMerge = searchFlowMerge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flowMerge.merge(null, this);
    }
}
