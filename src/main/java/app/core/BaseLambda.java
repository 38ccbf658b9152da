package app.core;

/**
 * Kotlin's base of compiled lambdas (kotlin.jvm.internal.Lambda) under this name: the arity of
 * invoke.
 */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public BaseLambda(int arity) {
        super(arity);
    }
}
