package app.core;

/** What a disposable effect undoes when it leaves the composition. */
public interface EffectTarget {
    void onDispose();
}
