/*
 * Stateless static helpers: three checks that throw on a null reference or a false condition, and
 * pass-throughs to Compose's measurement invalidation and CompositionLocalProvider. The null
 * checks return their argument, so a call can wrap an expression in an assignment.
 */
package app.core;

/**
 * R8's merged precondition checks (as Play services' Preconditions make them).
 */
public final class Check {
    /**
     * Hands back the same reference when it is non-null; null throws with the fixed message "null
     * reference".
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * As checkNotNull, but the caller's message goes into the exception; a null message gives an
     * exception with no message.
     */
    public static <T> T notNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Throws IllegalArgumentException without a message; a true condition has no effect.
     */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Compose's invalidateMeasurement: the node is measured again. */
    public static void invalidateMeasurement(androidx.compose.ui.node.LayoutModifierNode node) {
        androidx.compose.ui.node.LayoutModifierNodeKt.invalidateMeasurement(node);
    }

    /** Compose's CompositionLocalProvider of several values around content. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provideAll(CompositionLocalValue[] values, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        // CompositionLocalProvider takes ProvidedValue entries rather than the wrappers, so each
        // wrapper's value is copied into a same-length array at the same index.
        androidx.compose.runtime.ProvidedValue<?>[] provided = new androidx.compose.runtime.ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            provided[i] = values[i].value;
        }
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(provided, content, composer, changed);
    }

    /** Compose's CompositionLocalProvider of one value around content. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(CompositionLocalValue value, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value.value, content, composer, changed);
    }
}
