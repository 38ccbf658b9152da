/*
 * Continuation frame for ComposeViewScope.runAttached: resuming stores the result, sets the
 * label's sign bit to mark resumption, re-enters runAttached with itself, and reports
 * COROUTINE_SUSPENDED.
 */
package app.core;

import app.core.WM;
import app.core.ZM;
import app.core.fO;

public final class SuspendContinuation5 extends ZM {
    public Object result;
    public int label;
    public final ComposeViewScope owner;

    public SuspendContinuation5(ComposeViewScope composeViewScope, WM continuation) {
        super(continuation);
        this.owner = composeViewScope;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.runAttached(null, this);
        return fO.COROUTINE_SUSPENDED;
    }
}
