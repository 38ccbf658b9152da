/*
 * Exposes the Compose runtime's LocalSaveableStateRegistry, wrapped in a CompositionLocalKey, as
 * one shared static field; the class cannot be instantiated.
 */
package app.core;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

/** The runtime's saveable registry local (LocalSaveableStateRegistry). */
public final class SaveableRegistries {
    public static final CompositionLocalKey LOCAL_REGISTRY = new CompositionLocalKey(SaveableStateRegistryKt.getLocalSaveableStateRegistry());

    private SaveableRegistries() {
    }
}
