/*
 * Continuation for a suspending call in SuspendSteps. invokeSuspend saves the result, sets the
 * sign bit of flags and re-enters SuspendSteps.resume with itself.
 */
package app.core;

public final class SuspendStateMachine extends ContinuationBase {
    public ScopedDensityContinuation source; public int flags; public Object input;
    public SuspendStateMachine(Continuation2 completion) { super(completion); }
    @Override public final Object invokeSuspend(Object result) { this.input = result; this.flags |= 0x80000000; return SuspendSteps.resume(null, this); }
}
