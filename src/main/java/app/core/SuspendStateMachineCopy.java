/*
 * Holds the coroutine state for StateMachine.run: seven untyped argument slots and a
 * ViewModelHelper keep its locals across suspension. On resume it records the result, sets the
 * sign bit of label, and calls run with itself, so run can read the saved label and fields.
 */
package app.core;

public final class SuspendStateMachineCopy extends ContinuationBase {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object result;
    public int label;
    public final StateMachine machine;
    public ViewModelHelper viewModelHelper;

    public SuspendStateMachineCopy(StateMachine stateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.run(this);
    }
}
