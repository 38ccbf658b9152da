package app.core;

/** A disposable effect's result: disposing it hands on to its target (kind 0). */
public final class DisposableAction implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final EffectTarget target;

    public DisposableAction(int kind, EffectTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        target.onDispose();
    }
}
