/*
 * One key-value entry of a SortedMap, ordered by its Comparable key so entries can be sorted or
 * searched by key. The key is fixed, and the value can be replaced through setValue, which first
 * asks the owning map to assert that it is mutable. equals and hashCode follow the
 * java.util.Map.Entry contract, so an entry equals any Map.Entry with an equal key and an equal
 * value.
 */
package app.core;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedMap owner;
    public final Comparable key;
    public Object value;

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    public SortedMapEntry(SortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        // Compares keys only, so two entries with equal keys and different values compare as 0
        // even though equals returns false. A non-SortedMapEntry argument throws
        // ClassCastException.
        Comparable cl = ((SortedMapEntry) o).key;
        return this.key.compareTo(cl);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        int tmp = SortedMap.modCount;
        // The mutability check comes before the write, so if it throws, the old value stays in
        // place.
        this.owner.assertMutable();
        Object ret = this.value;
        this.value = value;
        return ret;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry thatKey = (Map.Entry) obj;
        Object object = thatKey.getKey();
        Object obj2 = this.key;
        // A null key only matches a null key, and the same null-safe rule applies to the values
        // below.
        if (obj2 != null) {
            if (!obj2.equals(object)) {
                return false;
            }
        } else if (object != null) {
            return false;
        }
        Object thisValue = this.value;
        Object object2 = thatKey.getValue();
        if (thisValue != null) {
            if (!thisValue.equals(object2)) {
                return false;
            }
        } else if (object2 != null) {
            return false;
        }
        return z;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable cl = this.key;
        // Key hash XOR value hash, with null counted as 0; e.g. key "a" with a null value gives 97
        // ^ 0 = 97.
        int i = cl == null ? 0 : cl.hashCode();
        Object obj = this.value;
        return i ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints key=value, with "null" standing in for a missing key or value.
        return "" + this.key + "=" + this.value;
    }
}
