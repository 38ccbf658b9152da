package app.core;

import java.util.HashMap;

/** The typeface cache's permanent part: fonts that are never evicted. */
public final class PersistentFontCache {
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }
}
