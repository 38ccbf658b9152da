package app.core;

/**
 * kotlin.collections' CollectionsKt under R8's member names (see dE); callers of its full names
 * import kotlin.collections.CollectionsKt.
 */
public final class CollectionsKt extends dE {
    /** joinToString under its full name. */
    @SuppressWarnings("rawtypes")
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** Kotlin's toSet: the items, each once, in their order. */
    public static java.util.Set toSet(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** Kotlin's plus: first's items followed by second's. */
    public static java.util.ArrayList plus(Iterable first, java.util.Collection second) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object item : first) {
            result.add(item);
        }
        result.addAll(second);
        return result;
    }
}
