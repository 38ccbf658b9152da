/*
 * Continuation frame whose fields keep load state across suspension; on resume it stores the
 * result, sets label's top bit, and re-enters WorkItemImpl.load with itself.
 */
package app.core;

public final class SuspendLoadContinuation extends ContinuationBase {
    public ScopedDensityContinuation scopedContinuation;
    public SessionConfig sessionConfig;
    public WorkItem workItem;
    public Object result;
    public int label;

    public SuspendLoadContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkItemImpl.load(null, null, null, this);
    }
}
