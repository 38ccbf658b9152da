package app.core;

/** R8's name of kotlin.Unit. */
public final class d12 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private d12() {
    }
}
