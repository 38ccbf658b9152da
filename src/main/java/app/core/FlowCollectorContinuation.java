/*
 * Resumes a suspended syncContacts call on the collector. invokeSuspend records the result, sets
 * the top bit of label, and calls syncContacts again with itself as the continuation.
 */
package app.core;

public final class FlowCollectorContinuation extends ContinuationBase {
    public StateObserver fallbackCollector;
    public Object result;
    public final StateObserver collector;
    public int label;

    public FlowCollectorContinuation(StateObserver observer, Continuation2 continuation) {
        super(continuation);
        this.collector = observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.syncContacts(null, this);
    }
}
