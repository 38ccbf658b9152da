package app.core;

import java.util.HashMap;
import java.util.Map;

/** States kept by key (a Compose scatter map of states): lookup gives the key's state, or null. */
public final class StateMap {
    private final Map<Object, ValueState> states = new HashMap<>();

    public ValueState lookup(Object key) {
        return states.get(key);
    }

    public void put(Object key, ValueState state) {
        states.put(key, state);
    }
}
