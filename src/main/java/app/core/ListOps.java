package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Kotlin's list operators under the app's R8 name.
 */
public final class ListOps {
    private ListOps() {
    }

    /**
     * Kotlin's Collection.plus(Iterable), receiver + elements, with its two parameters in R8's
     * normalized order (sorted by type: the elements, an Iterable, before the receiver, a Collection):
     * a new list of receiver's items followed by elements'.
     */
    public static ArrayList concat(Iterable elements, Collection receiver) {
        ArrayList result = new ArrayList(receiver);
        for (Object item : elements) {
            result.add(item);
        }
        return result;
    }

    /** A read-only copy of the list's items (Kotlin's Iterable.toList). */
    public static java.util.List toList(ArrayList items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
