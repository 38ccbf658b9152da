package app.core;

/**
 * Kotlin's PropertyReference1Impl (FunctionReferenceBase) as ReflectivePropertyReference names it: its
 * computeReflected is getBoundReference, and getBound is the bound receiver.
 */
public abstract class ReflectiveBase extends FunctionReferenceBase implements KeyTuple {
    protected ReflectiveBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract void resolveTarget();

    public abstract KeyTuple getBoundReference();

    @Override
    public final ReflectedCallable getOwnerClass() {
        return getBoundReference();
    }

    public final Object getBound() {
        return getBoundReceiver();
    }
}
