package app.core;

/** R8's name of a Kotlin lambda base with its arity. */
public abstract class aA0 extends LambdaBase {
    public aA0(int arity) {
        super(arity);
    }
}
