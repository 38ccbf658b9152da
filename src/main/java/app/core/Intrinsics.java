/*
 * Forwards every null check, equality test and comparison to Kotlin's runtime Intrinsics, so
 * callers get Kotlin's exceptions and equality rules unchanged. No method keeps state. The
 * parameter checks share one target under three spellings, and the short-named methods call the
 * long-named ones in this class.
 */
package app.core;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the name the app's code
 * uses, with the short names R8 gave some of them (w, h, n0, v, s). NullChecks, Checks and
 * RuntimeChecks add their callers' other names for the same checks.
 */
public class Intrinsics {

    /**
     * Throws a NullPointerException naming the parameter when value is null, and does nothing
     * otherwise.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * expression is the source text of the call whose result was null, and it goes into the
     * exception's message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    /**
     * A null first is equal only to a null second; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Boxed floating overloads compare with primitive == rather than Double.equals: null equals
     * only null, NaN never equals NaN, and 0.0 equals -0.0.
     */
    public static boolean areEqual(Double first, Double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Double first, double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(double first, Double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Float first, Float second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Float first, float second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(float first, Float second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Gives the same result as areEqual with the same argument types.
     */
    public static boolean areEqualDouble(Double first, Double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqualDouble(Double first, double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws, so a call here never returns normally despite the void return type.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Returns -1, 0 or 1 rather than a difference, so compare(3, 7) is -1 and no subtraction can
     * overflow.
     */
    public static int compare(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    /**
     * Uses the same sign convention for longs: compare(Long.MIN_VALUE, 1L) is -1.
     */
    public static int compare(long first, long second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    // R8's names for the same checks

    public static void w(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static boolean h(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void n0(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void v(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void s(Object value) {
        checkNotNull(value);
    }

    /** Compose's Path(): a new, empty graphics path. */
    public static PlatformPath createPath() {
        return new PlatformPath();
    }
}
