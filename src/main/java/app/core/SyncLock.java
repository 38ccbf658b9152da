package app.core;

import androidx.collection.SimpleArrayMap;

/** A small array map (androidx.collection's SimpleArrayMap): MultiHolder caches a menu's wrapper under the menu. */
public final class SyncLock extends SimpleArrayMap<Object, Object> {
    public SyncLock() {
        super(0);
    }
}
