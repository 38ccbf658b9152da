// Stand-in for j$.util.Collection$_EL, D8's dispatcher of Collection's default methods: hands on to
// java.util.Collection.
package j$.util;

import java.util.Collection;
import java.util.function.Predicate;

public final class Collection$_EL {

    public static <E> boolean removeIf(Collection<E> collection, Predicate<? super E> filter) {
        return collection.removeIf(filter);
    }
}
