package app.core;

import kotlin.jvm.internal.Lambda;

/** R8's name of a Kotlin lambda base with its arity. */
public abstract class aA0 extends Lambda {
    public aA0(int arity) {
        super(arity);
    }
}
