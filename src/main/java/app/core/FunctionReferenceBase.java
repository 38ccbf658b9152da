package app.core;

import kotlin.reflect.KCallable;

/**
 * Kotlin's property reference with a receiver (kotlin.jvm.internal.PropertyReference1Impl), as the
 * compiler writes one for `Context::dataStore`; getOwnerClass is its computeReflected.
 */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.PropertyReference1Impl implements ReflectedCallable {
    protected FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract ReflectedCallable getOwnerClass();

    @Override
    protected KCallable computeReflected() {
        return getOwnerClass();
    }
}
