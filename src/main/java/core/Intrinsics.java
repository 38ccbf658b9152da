package core;

/**
 * Kotlin's null and equality checks (see app.core.Intrinsics) under this package's name.
 */
public final class Intrinsics extends app.core.Intrinsics {
}
