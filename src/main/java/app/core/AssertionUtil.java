package app.core;

/**
 * Kotlin's null and equality checks (see Intrinsics) under the name these callers use.
 */
public final class AssertionUtil extends Intrinsics {
}
