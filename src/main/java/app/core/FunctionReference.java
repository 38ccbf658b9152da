package app.core;

/** Another name of Kotlin's FunctionReferenceImpl (see FunctionReferenceImpl). */
public class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
