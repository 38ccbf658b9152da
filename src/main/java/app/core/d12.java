package app.core;

/** R8's name of kotlin.Unit: a is its one value (callers keep it as an Object). */
public final class d12 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private d12() {
    }
}
