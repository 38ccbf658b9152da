/*
 * Property reference with no bound receiver. get and invoke both call resolveTarget first and then
 * throw NullPointerException; getBoundReference returns this instance.
 */
package app.core;

import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public final class ReflectivePropertyReference extends ReflectiveBase implements KProperty1, KProperty {
    public ReflectivePropertyReference(Class cls, String name, String signature, int flags) {
        super(EmptyReceiver.INSTANCE, cls, name, signature, flags);
    }

    /**
     * Forwards to the bound reference, cast to this class; a bound object of another type throws
     * ClassCastException.
     */
    @Override
    public final void resolveTarget() {
        var bound = (ReflectivePropertyReference) getBound();
        bound.resolveTarget();
    }

    @Override
    public final KeyTuple getBoundReference() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    /**
     * resolveTarget runs before the throw, so any failure it raises comes first.
     */
    @Override
    public final Object get(Object obj) {
        resolveTarget();
        throw null;
    }

    @Override
    public final Object invoke(Object obj) {
        resolveTarget();
        throw null;
    }
}
