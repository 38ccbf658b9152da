/*
 * Continuation frame used by startSession. On resumption it stores the result, sets the sign bit
 * of label, calls TextInputSessionKt.startSession with itself, and reports COROUTINE_SUSPENDED.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation7 extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendContinuation7(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TextInputSessionKt.startSession(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
