package app.core;

/**
 * Continuation around a StateMachineInvoker. On resume it stores the result, sets the top bit of
 * state and calls the body again with itself as the continuation.
 */
public final class SuspendWrapper extends ContinuationBase {
    public final StateMachineInvoker body;
    public Object result;
    public int state;

    public SuspendWrapper(StateMachineInvoker stateMachineInvoker, Continuation2 continuation2) {
        super(continuation2);
        this.body = stateMachineInvoker;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
