package app.core;

/**
 * SuspendLambda under the name SplashWakeWordInitializer extends: its create takes and gives a
 * CoroutineContinuation, so the base's create hands the completion on wrapped as one.
 */
public abstract class SuspendLambdaBase extends SuspendLambda implements CoroutineContinuation {

    public SuspendLambdaBase(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(CoroutineContinuation completion, Object receiver);

    @Override
    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return create(Continuation2.wrap(CoroutineContinuation.class, completion), receiver);
    }
}
