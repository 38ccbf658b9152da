/*
 * Forwards Kotlin's null checks and uninitialized-property failures to the Intrinsics helpers this
 * class extends, so callers reach them through these static names; each method only passes its
 * arguments on.
 */
package app.core;

/**
 * Kotlin's null checks and comparisons (see Intrinsics) under the names these callers use.
 */
public final class RuntimeChecks extends Intrinsics {

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Makes the same call as throwUninitialized, so either name fails for the given property.
     */
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
