package app.core;

import androidx.collection.ScatterMapKt;

/** The capacity rules of androidx.collection's scatter maps, as ObjectLongHashMap (a copy of its ObjectLongMap) names them: ScatterMapKt's. */
public final class HashTableSizing {
    public static final long[] EMPTY_GROUP = ScatterMapKt.EmptyGroup;

    private HashTableSizing() {
    }

    public static int normalizeCapacity(int n) {
        return ScatterMapKt.normalizeCapacity(n);
    }

    public static int unloadedCapacity(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    public static int loadedCapacity(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    public static int nextCapacity(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }
}
