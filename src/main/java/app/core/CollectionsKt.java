package app.core;

/**
 * kotlin.collections' CollectionsKt under R8's member names (see dE); callers of its full names
 * import kotlin.collections.CollectionsKt.
 */
public final class CollectionsKt extends dE {
}
