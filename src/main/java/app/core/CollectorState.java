package app.core;

/** A position that a regex replacement moves along its matches: the caller starts it at -1 (MultiActionLambda's default case). */
public final class CollectorState {
    public int position;
}
