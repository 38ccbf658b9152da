package app.core;

/**
 * The suspend block that AppProcessHelper's runSuspend starts with an offset: made from the block
 * it came from (source) and the caller's continuation. Its body only completes; nothing in the
 * build makes one.
 */
public final class OffsetSumLambda extends SuspendLambda {
    public final Object source;
    public long offset;

    public OffsetSumLambda(Object source, Continuation2 completion) {
        super(3, completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
