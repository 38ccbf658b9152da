/*
 * Static forwarders from short names to kotlin.collections functions, so Java callers reach them
 * directly; each returns exactly what the Kotlin function returns.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * R8's name of kotlin.collections' CollectionsKt: t0 first, u0 firstOrNull, y0 joinToString (with
 * its default-argument mask), A0 lastOrNull, F0 plus, L0 sortedWith, P0 toList.
 */
public class dE {

    /**
     * Throws NoSuchElementException on an empty list, where u0 gives null instead.
     */
    public static <T> T t0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> T u0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /**
     * Null both for an empty list and for a list whose last element is null.
     */
    public static <T> T A0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /**
     * A new list holding first's elements, then second's, in their order.
     */
    public static <T> List<T> F0(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    /**
     * Stable sort into a new list; equal elements keep their order and items is left as it was.
     */
    public static <T> List<T> L0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> P0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /**
     * All arguments, mask included, are passed on unchanged.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String y0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
