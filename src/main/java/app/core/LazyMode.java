package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The runtime's snapshot mutation policies under the names the callers use, and (NONE) a lazy
 * value's thread-safety mode.
 */
public final class LazyMode {
    public static final SnapshotMutationPolicy DEFAULT = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy structural = DEFAULT;
    public static final SnapshotMutationPolicy STANDARD = DEFAULT;
    public static final SnapshotMutationPolicy INSTANCE = DEFAULT;
    /** Kotlin's LazyThreadSafetyMode.NONE: the callers of MusicPlayerUtils.createSpec and LazyFactory.lazy pass it. */
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;
    public static final SnapshotMutationPolicy defaultPolicy = DEFAULT;
    public static final SnapshotMutationPolicy structuralEqualityPolicy = DEFAULT;
    public static final SnapshotMutationPolicy REFERENCE = SnapshotStateKt.referentialEqualityPolicy();

    private LazyMode() {
    }
}
