/*
 * Continuation for SseRequest.execute: invokeSuspend stores the resumed result, sets the sign bit
 * of stateFlags and calls execute again with null arguments and itself.
 */
package app.core;

import app.core.ji0;

public final class SuspendContinuation3 extends ContinuationBase {
    public int stateFlags;
    public Object lastResult;
    public final SseRequest machine;
    public float progress;
    public ji0 currentSource;
    public ShapeRef collector;
    public SseRequest stateMachine;

    public SuspendContinuation3(SseRequest machine, CallerContinuation completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit marks the call as a resumption
        this.stateFlags |= Integer.MIN_VALUE;
        // execute's return value goes straight back to invokeSuspend's caller.
        return this.machine.execute(null, null, this);
    }
}
