/*
 * Hands Result checks to Kotlin's stdlib: throwOnFailure rethrows a failed result's exception, and
 * createFailure wraps an exception as a failed result.
 */
package app.core;

/**
 * Kotlin's Result helpers (kotlin.ResultKt).
 */
public final class ResultKt {

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
