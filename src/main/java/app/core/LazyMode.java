package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The runtime's snapshot mutation policies under the names the callers use.
 */
public final class LazyMode {
    public static final SnapshotMutationPolicy DEFAULT = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy structural = DEFAULT;
    public static final SnapshotMutationPolicy STANDARD = DEFAULT;
    public static final SnapshotMutationPolicy INSTANCE = DEFAULT;
    public static final SnapshotMutationPolicy NONE = SnapshotStateKt.neverEqualPolicy();
    public static final SnapshotMutationPolicy defaultPolicy = DEFAULT;
    public static final SnapshotMutationPolicy structuralEqualityPolicy = DEFAULT;
    public static final SnapshotMutationPolicy REFERENCE = SnapshotStateKt.referentialEqualityPolicy();

    private LazyMode() {
    }
}
