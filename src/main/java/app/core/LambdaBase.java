package app.core;

/**
 * Kotlin's base of compiled lambdas (kotlin.jvm.internal.Lambda): the arity of invoke.
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
