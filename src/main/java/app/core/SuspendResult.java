/*
 * Continuation frame for a suspend call: invokeSuspend stores the resumed value, sets the top bit
 * of state and re-enters ComposeNodeHelper.awaitResult.
 */
package app.core;

public final class SuspendResult extends ContinuationBase {
    public Object result;
    public int state;

    public SuspendResult(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        state |= Integer.MIN_VALUE;
        return ComposeNodeHelper.awaitResult(null, null, this);
    }
}
