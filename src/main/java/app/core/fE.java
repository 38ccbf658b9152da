package app.core;

import java.util.Collection;

/** R8's name of kotlin.collections' CollectionsKt: e0 is collectionSizeOrDefault. */
public final class fE {
    public static int e0(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
