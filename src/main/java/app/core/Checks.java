package app.core;

/**
 * Kotlin's null checks (see Intrinsics) under the names these callers use.
 */
public final class Checks extends Intrinsics {

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Compose's Path(): a new, empty graphics path. */
    public static PlatformPath newPath() {
        return new PlatformPath();
    }

    /** media3's Assertions.checkState: an IllegalStateException when the state is false. */
    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    /** androidx.core's Preconditions.checkArgument: an IllegalArgumentException with the message when false. */
    public static void checkArgument(boolean expression, String message) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }
}
