package app.core;

import androidx.compose.runtime.ProvidedValue;

/** A composition local's provided value (Compose's final ProvidedValue, wrapped) as the restart lambdas pass it on. */
public final class CompositionLocalValue {
    public final ProvidedValue<?> value;

    public CompositionLocalValue(ProvidedValue<?> value) {
        this.value = value;
    }
}
