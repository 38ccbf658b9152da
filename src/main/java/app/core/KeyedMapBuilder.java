package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Guava's ImmutableMap.Builder as Hilt's generated code uses it: entries in order, then a read-only map. */
public final class KeyedMapBuilder {
    private final Map<Object, Object> entries;

    public KeyedMapBuilder(int expectedSize, int flags) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public KeyedMapBuilder put(Object key, Object value) {
        this.entries.put(key, value);
        return this;
    }

    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(this.entries));
    }
}
