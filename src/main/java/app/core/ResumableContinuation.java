/*
 * Continuation frame that stores the resumed result, sets the top bit of label, and re-enters the
 * invoker's state machine with itself.
 */
package app.core;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final StateMachineInvoker invoker;

    public ResumableContinuation(StateMachineInvoker stateMachineInvoker, Continuation2 continuation2) {
        super(continuation2);
        this.invoker = stateMachineInvoker;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, this);
    }
}
