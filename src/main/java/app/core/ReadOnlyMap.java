/*
 * Read-only Map base whose size, emptiness, views and equality all rely on this being a
 * ReadOnlyMapImpl: they read its count field and hand it to the view classes. Each mutator throws
 * UnsupportedOperationException, while get and containsKey come from the subclass. The entry and
 * key sets are MapSetView instances told apart by modes 0 and 1.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.dE;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyMap implements Map, MapMarker2 {
    @Override
    public final Set entrySet() {
        return new MapSetView((ReadOnlyMapImpl) this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapSetView((ReadOnlyMapImpl) this, 1);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object obj) {
        // Linear scan of the entry set that returns true on the first value equal to obj, with
        // null matching a null value.
        Set entrySet = entrySet();
        boolean found = true;
        if (entrySet.isEmpty()) {
            return false;
        }
        Iterator it = entrySet.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (Intrinsics.areEqual(((Map.Entry) it.next()).getValue(), obj)) {
                break;
            }
        }
        return found;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        ReadOnlyMapImpl impl = (ReadOnlyMapImpl) this;
        Map map = (Map) obj;
        int size = map.size();
        Iterable<Map.Entry> iterable = (Iterable) map.entrySet();
        // Sizes are compared first, so the loop below only has to check that each of the other
        // map's entries is present here.
        if (impl.count != size) {
            return false;
        }
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Map.Entry entry : iterable) {
                if (entry == null) {
                    return false;
                }
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = get(key);
                // get returns null both for a missing key and for a null value, so a null result
                // also needs containsKey. For example, {a=null} compared with an impl that lacks a
                // gives false.
                if (!Intrinsics.areEqual(value, obj2) || (obj2 == null && !containsKey(key))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Recomputed from the entry set view on each call; nothing is cached.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return ((ReadOnlyMapImpl) this).count == 0;
    }

    @Override
    public final int size() {
        return ((ReadOnlyMapImpl) this).count;
    }

    @Override
    public final String toString() {
        return dE.y0(entrySet(), ", ", "{", "}", new SwitchLambda2(1, this), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView(1, (ReadOnlyMapImpl) this);
    }
}
