package app.core;

import androidx.compose.runtime.MutableFloatState;

/** A layer's z-index, read from state at each placement (MultiActionLambda 9). */
public final class LayerZIndex {
    public final MutableFloatState zIndexState;

    public LayerZIndex(MutableFloatState zIndexState) {
        this.zIndexState = zIndexState;
    }
}
