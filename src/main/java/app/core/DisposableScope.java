package app.core;

/** The scope a disposable effect runs in (Compose's DisposableEffectScope). */
public interface DisposableScope {
}
