/*
 * A script value that wraps a Resolver2 owner and whose only native method is hasOwnProperty.
 * Lookups go to a shared, unmodifiable NATIVE_METHODS map built once in the static block.
 * findNativeMethod returns the entry or throws IllegalStateException naming the missing method.
 * toString and getOwner defer to the owner.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class InstructionReference extends JsValue {

    public final Resolver2 owner;

    public InstructionReference(Resolver2 owner){
        super();
        this.owner=owner;
    }

    @Override
    public Object getOwner() {
        return owner;
    }

    @Override
    public Iterator getNameIterator() {
        // Property names come from the inherited keyIterator.
        return keyIterator();
    }

    @Override
    public String toString() {
        return owner.toString();
    }

    @Override
    public boolean hasNativeMethod(String name) {
        return NATIVE_METHODS.containsKey(name);
    }

    @Override
    public Resolver2 findNativeMethod(String name) {
        if(NATIVE_METHODS.containsKey(name)) return NATIVE_METHODS.get(name);
        throw new IllegalStateException(ErrorMessages.concat("Native Method ", name, " is not defined for type InstructionReference."));
    }

    public static final Map<String, Resolver2> NATIVE_METHODS;

    static{
        Map<String, Resolver2> methods=new HashMap<>();
        methods.put("hasOwnProperty",BuiltinMethods.HAS_OWN_PROPERTY);
        NATIVE_METHODS= DesugarCollections.unmodifiableMap(methods);
    }

}
