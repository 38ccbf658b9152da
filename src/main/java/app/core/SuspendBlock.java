package app.core;

/**
 * Kotlin's SuspendLambda (see SuspendLambda) whose create may take a Resumable.
 */
public abstract class SuspendBlock extends SuspendLambda {

    public SuspendBlock(int arity, Continuation2<?> completion) {
        super(arity, completion);
    }

    public Resumable create(Resumable completion, Object receiver) {
        return Continuation2.wrap(Resumable.class, super.create((Continuation2) completion, receiver));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return create(Continuation2.wrap(Resumable.class, completion), receiver);
    }
}
