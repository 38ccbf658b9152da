/*
 * Collects string name-value pairs and can copy them with a prefix added to each key.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StringMapBuilder {
    public final HashMap values = new HashMap();
    /**
     * Returns a new map and leaves values unchanged; the prefix "x." turns the key "a" into "x.a".
     */
    public final  HashMap withPrefix(String str) {
        HashMap map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            String key = String.valueOf((String) entry.getKey());
            map.put(str.concat(key), (String) entry.getValue());
        }
        return map;
    }

    public final void put(String str, String str2) {
        // Names go through Check.notNull; values are stored as given.
        Check.notNull(str, "Name should be non-null");
        this.values.put(str, str2);
    }

    @Override
    public final String toString() {
        return BaseMessage.toDebugString(1, this.values);
    }

}
