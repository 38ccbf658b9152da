package app.core;

import androidx.compose.runtime.DisposableEffectResult;

/** A disposable effect's result with nothing to undo (Compose's empty onDispose; kind 0, MultiActionLambda 5). */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;

    public DisposeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        // Kind 0's effect registered nothing, so there is nothing to dispose.
    }
}
