/*
 * Two Iterable helpers: a size lookup with a fallback value, and a one-level flatten.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class IterablesKt extends ArraysFloatHelper {
    /**
     * A Collection gives its size without iterating; any other Iterable gives the default, e.g. a
     * 3-element list returns 3.
     */
    public static int sizeOrDefault(Iterable iterable, int i4) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : i4;
    }

    /**
     * Each element must itself be an Iterable; its items are appended in order to one new list,
     * and an empty outer iterable gives an empty list.
     */
    public static ArrayList flatten(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsHelper.addAll((Iterable) it.next(), arrayList);
        }
        return arrayList;
    }
}
