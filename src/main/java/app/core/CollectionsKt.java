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
}
