package app.core;

import java.util.AbstractSet;

/** An immutable set (Guava's ImmutableSet): it copies its elements into an array on request. */
public abstract class FixedSet extends AbstractSet {
    public abstract int copyIntoArray(Object[] array);
}
