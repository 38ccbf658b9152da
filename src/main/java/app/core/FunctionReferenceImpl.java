package app.core;

/**
 * Kotlin's FunctionReferenceImpl (a reference to a named function) under the name the app's references extend.
 */
public class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
