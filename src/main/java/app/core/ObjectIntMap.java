package app.core;

import java.util.HashMap;

/** A scope's reads (Compose's ObjectIntMap): each state object read, with the pass that last read it. */
public final class ObjectIntMap {
    private final HashMap<Object, Integer> values = new HashMap<>();

    /** Sets key's value; answers the one it had, or -1. */
    public int put(Object key, int value) {
        Integer previous = values.put(key, value);
        return previous != null ? previous : -1;
    }
}
