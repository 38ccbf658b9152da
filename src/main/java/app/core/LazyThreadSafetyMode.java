package app.core;

/** Kotlin's LazyThreadSafetyMode, as the name dialog reads its NONE. */
public final class LazyThreadSafetyMode {
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;

    private LazyThreadSafetyMode() {
    }
}
