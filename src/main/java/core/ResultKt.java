/*
 * Hands a Kotlin Result value to throwOnFailure, which throws its failure's exception.
 */
package core;

/**
 * Kotlin's Result check (kotlin.ResultKt.throwOnFailure).
 */
public final class ResultKt {

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
