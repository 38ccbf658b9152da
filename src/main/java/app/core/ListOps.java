package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Kotlin's list operators under the app's R8 name.
 */
public final class ListOps {
    private ListOps() {
    }

    /** A new list of first's items followed by second's (Kotlin's Iterable.plus). */
    public static ArrayList concat(Iterable first, Collection second) {
        ArrayList result = new ArrayList();
        for (Object item : first) {
            result.add(item);
        }
        result.addAll(second);
        return result;
    }

    /** A read-only copy of the list's items (Kotlin's Iterable.toList). */
    public static java.util.List toList(ArrayList items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
