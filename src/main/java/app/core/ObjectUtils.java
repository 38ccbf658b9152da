package app.core;

import androidx.core.util.ObjectsCompat;

/** R8's name for androidx.core's ObjectsCompat, with the member its callers use. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
