package app.core;

import java.util.Collection;

/** R8-merged Kotlin helpers: a collection's toArray as Kotlin's collections implement it. */
public final class ConstraintHelper {
    private ConstraintHelper() {
    }

    public static Object[] toArray(Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(Collection collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }

    /** kotlin.math's roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
