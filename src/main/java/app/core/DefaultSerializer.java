package app.core;

/**
 * Compose's structural equality policy of snapshot states: a new value that equals the old one is no change.
 */
import androidx.compose.runtime.SnapshotMutationPolicy;

@SuppressWarnings("rawtypes")
public final class DefaultSerializer implements SnapshotMutationPolicy {
    public static final DefaultSerializer INSTANCE = new DefaultSerializer();
    public static final DefaultSerializer instance = INSTANCE;
    public static final DefaultSerializer POLICY = INSTANCE;

    @Override
    public boolean equivalent(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return null;
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
