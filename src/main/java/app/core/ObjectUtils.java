package app.core;

import androidx.core.util.ObjectsCompat;

/** One name for equality that its callers use two members of: kotlin's Intrinsics.areEqual and androidx.core's ObjectsCompat.equals. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
