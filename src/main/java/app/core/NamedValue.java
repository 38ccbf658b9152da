/*
 * Serializable base that holds a mutable name.
 */
package app.core;

import java.io.Serializable;

/**
 * superclasse di entry con nome
 */
public abstract class NamedValue implements NamedElement, Serializable {
    public String name;

    public NamedValue() {}

    public String getName2() {
        return name;
    }

    @Override
    public final String toString() {
        // Prints the runtime class name and getName2(), e.g. app.core.Foo(bar); an override of
        // getName2 changes this output.
        return getClass().getName() + "(" + getName2() + ")";
    }
}
