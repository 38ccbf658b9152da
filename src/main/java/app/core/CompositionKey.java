package app.core;

import androidx.compose.runtime.CompositionLocal;

/** A Compose composition local that a modifier node reads its current value of. */
public final class CompositionKey {
    public final CompositionLocal local;

    public CompositionKey(CompositionLocal local) {
        this.local = local;
    }
}
