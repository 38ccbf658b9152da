/*
 * A continuation base that also carries a fixed arity, returned by getArity, and prints itself as
 * a lambda while it has no completion. The one-argument constructor passes a null continuation to
 * the superclass.
 */
package app.core;

public abstract class ArityLambda extends ContinuationImpl implements HasArity {
    public final int arity;

    /** A lambda of arity with no completion (the one-argument handlers extend it so). */
    public ArityLambda(int arity) {
        this(arity, null);
    }

    public ArityLambda(int arity, Continuation2 continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderLambdaToString;
        // With no completion the lambda renderer builds the text. The factory field is
        // dereferenced first, so a null factory throws a NullPointerException here.
        if (this.completion == null) {
            ReflectionSupport.factory.getClass();
            renderLambdaToString = LambdaRenderer.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
