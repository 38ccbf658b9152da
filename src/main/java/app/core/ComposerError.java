package app.core;

import androidx.compose.runtime.ComposablesKt;

/**
 * The runtime's error for a node emitted into the wrong applier.
 */
public class ComposerError {
    protected ComposerError() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void fail() {
        ComposablesKt.invalidApplier();
    }

    public static void throwError() {
        ComposablesKt.invalidApplier();
    }

    public static void throwIllegalState() {
        ComposablesKt.invalidApplier();
    }

    /** Paging's cachedIn: the paged flow, kept while scope lives. */
    public static kotlinx.coroutines.flow.Flow shareInScope(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope) {
        return androidx.paging.CachedPagingDataKt.cachedIn(flow, scope);
    }

    /** The composer's compound key hash (currentCompositeKeyHash), as MiscUtils names it. */
    public static int currentCompositeKey(androidx.compose.runtime.Composer composer) {
        return keyHash(composer);
    }

    /** The composer's compound key hash (currentCompositeKeyHash), as UiHelpers names it. */
    public static int keyHash(androidx.compose.runtime.Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
