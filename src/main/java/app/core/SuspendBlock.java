package app.core;

/**
 * Kotlin's SuspendLambda (see SuspendLambda) whose create may take a Resumable or a
 * CoroutineContinuation (the continuation's other names, which the block itself is too).
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable, CoroutineContinuation {

    public SuspendBlock(int arity, Continuation2<?> completion) {
        super(arity, completion);
    }

    public Resumable create(Resumable completion, Object receiver) {
        return Continuation2.wrap(Resumable.class, create(Continuation2.wrap(CoroutineContinuation.class, completion), receiver));
    }

    public CoroutineContinuation create(CoroutineContinuation completion, Object receiver) {
        return Continuation2.wrap(CoroutineContinuation.class, super.create((Continuation2) completion, receiver));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return create(Continuation2.wrap(Resumable.class, completion), receiver);
    }
}
