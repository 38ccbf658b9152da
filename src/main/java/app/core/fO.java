package app.core;

/**
 * The R8 name the app's coroutine bodies read kotlin's COROUTINE_SUSPENDED marker by.
 */
public final class fO {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private fO() {
    }
}
