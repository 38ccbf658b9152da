/*
 * Continuation that stores the value it is resumed with in value, sets the sign bit of flags, and
 * re-enters block.resend with itself so the block continues from its saved state.
 */
package app.core;

public final class ContinuationWrapper extends ContinuationBase {
    public final SuspendBlock block;
    public SuspendBlock pendingState;
    public Object value;
    public int flags;

    public ContinuationWrapper(SuspendBlock suspendBlock, Continuation2 continuation) {
        super(continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks that the block is being resumed
        this.flags |= Integer.MIN_VALUE;
        return this.block.resend(this);
    }
}
