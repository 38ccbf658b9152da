package app.core;

/**
 * Kotlin's Result check (kotlin.ResultKt.throwOnFailure): rethrows the exception a failed result holds.
 */
public final class ResultChecks {

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
