package app.core;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A java.util.function.Predicate over a Kotlin predicate that answers a Boolean (SavedMusicViewModel
 * removes saved episodes, kind 0, and saved musics, kind 1, with it).
 */
public final class PredicateAdapter implements Predicate {
    public final Function1 predicate;
    public final int kind;

    public PredicateAdapter(Function1 predicate, int kind) {
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return (Boolean) predicate.invoke(item);
    }
}
