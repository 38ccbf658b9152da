package app.core;

/** R8's name for Kotlin's LazyThreadSafetyMode, as ContactListFragment reads its NONE. */
public final class zC0 {
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;

    private zC0() {
    }
}
