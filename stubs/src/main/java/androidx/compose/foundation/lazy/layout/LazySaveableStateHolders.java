// Hands on to compose-foundation's lazy-layout saveable-state holder, which the served library keeps
// private to this package: the holder over a parent registry with the values it restores (the
// app's SwitchLambda case 2, R8's rC0, makes one).
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.List;
import java.util.Map;

public final class LazySaveableStateHolders {
    private LazySaveableStateHolders() {
    }

    @SuppressWarnings("unchecked")
    public static SaveableStateHolder create(SaveableStateRegistry parentRegistry, Map<?, ?> restoredValues) {
        return new LazySaveableStateHolder(parentRegistry, (Map<String, ? extends List<?>>) restoredValues);
    }
}
