package app;

/**
 * Kotlin's null checks under the package some callers import them from; see app.core.Intrinsics.
 */
public final class Intrinsics extends app.core.Intrinsics {
}
