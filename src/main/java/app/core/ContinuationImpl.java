package app.core;

/**
 * Kotlin's ContinuationImpl as ArityLambda extends it: ContinuationBase (the build's ContinuationImpl),
 * with the completion it was made with, which ArityLambda reads.
 */
public abstract class ContinuationImpl extends ContinuationBase {
    public final Continuation2 completion;

    public ContinuationImpl(Continuation2 completion) {
        super(completion);
        this.completion = completion;
    }
}
