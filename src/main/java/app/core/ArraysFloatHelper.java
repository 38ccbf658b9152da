/*
 * Static pass-throughs from Java to Arrays and to Kotlin's collection functions over arrays, using
 * raw types so callers need no casts.
 */
package app.core;

/**
 * R8's merged class of Kotlin's collection functions (kotlin.collections ArraysKt and CollectionsKt), handing on to them.
 */
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ArraysFloatHelper {
    // A fixed-size list backed by the array: writes show through, and adding or removing throws.
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    // An empty collection gives -1, so a loop up to this index never runs.
    public static int lastIndex(Collection collection) {
        return collection.size() - 1;
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List flatten(Iterable[] iterables) {
        return CollectionsKt.flatten((Iterable) ArraysKt.asList(iterables));
    }
}
