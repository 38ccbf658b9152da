/*
 * Holds at most 16 entries and evicts the one least recently read or written whenever a put would
 * make it 17.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The typeface cache's least-recently-used part: the last 16 fonts loaded. */
public final class ResultCache {
    /**
     * Access order (true) moves each get or put to the end, so the eldest entry is always the
     * least recently used.
     */
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            return size() > 16;
        }
    };

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }
}
