package app.core;

/**
 * Kotlin's base of compiled lambdas (kotlin.jvm.internal.Lambda) under this short name.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
