/*
 * Gives Kotlin's Intrinsics null checks and equality the extra names its callers use. Each method
 * passes its arguments unchanged to one inherited Intrinsics member, so the exceptions and
 * messages are Intrinsics' own.
 */
package app.core;

/**
 * Kotlin's null checks (see Intrinsics) under the other names its callers use.
 */
public final class NullChecks extends Intrinsics {

    /**
     * Throws when value is null, naming paramName in the message; otherwise returns and does
     * nothing.
     */
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * The expression text appears in the exception thrown when value is null.
     */
    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, reporting propertyName as a lateinit property read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * True when both are null or first.equals(second); equals is never called on a null first.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return areEqual(first, second);
    }
}
