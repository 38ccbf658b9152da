package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** A composition local under the app's name: the runtime's local that it wraps. */
public final class CompositionLocalKey {
    public final ProvidableCompositionLocal local;

    public CompositionLocalKey(ProvidableCompositionLocal local) {
        this.local = local;
    }
}
