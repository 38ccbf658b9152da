package app.core;

import com.google.common.collect.ImmutableList;

/** Guava's ImmutableList.of, as the MP4 metadata reader calls it. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <E> ImmutableList<E> of(E element) {
        return ImmutableList.of(element);
    }
}
