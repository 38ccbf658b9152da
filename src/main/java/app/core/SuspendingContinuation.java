/*
 * Continuation used by StateTransformNode.transform. resumeWith stores the result, sets the sign
 * bit of state while keeping its lower bits, and calls transform again with this continuation;
 * parent and lock are fields for transform to keep across suspensions.
 */
package app.core;

public final class SuspendingContinuation extends ContinuationBase {
    public StateTransformNode parent;
    public GenderHolder lock;
    public Object result;
    public int state;
    public final StateTransformNode function;

    public SuspendingContinuation(StateTransformNode stateTransformNode, Continuation2 continuation2) {
        super(continuation2);
        this.function = stateTransformNode;
    }

    public final Object resumeWith(Object obj) {
        this.result = obj;
        int i = this.state;
        this.state = i | Integer.MIN_VALUE;
        return this.function.transform(null, this);
    }
}
