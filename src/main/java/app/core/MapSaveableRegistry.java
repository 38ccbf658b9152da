package app.core;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The runtime's saveable state registry (SaveableStateRegistry(restored, canBeSaved)) under the
 * app's KeyValueStore names: get consumes a restored value, isValid asks canBeSaved, open registers
 * a provider and getAll saves every provider's value.
 */
public final class MapSaveableRegistry implements KeyValueStore {
    public final SaveableStateRegistry registry;

    public MapSaveableRegistry(Map restored, Function1 canBeSaved) {
        this.registry = SaveableStateRegistryKt.SaveableStateRegistry(restored, canBeSaved);
    }

    @Override
    public Object get(String key) {
        return this.registry.consumeRestored(key);
    }

    @Override
    public boolean isValid(Object value) {
        return this.registry.canBeSaved(value);
    }

    @Override
    public SaveableStateRegistry.Entry open(String key, Function0 valueProvider) {
        return this.registry.registerProvider(key, valueProvider);
    }

    @Override
    public Map getAll() {
        return this.registry.performSave();
    }
}
