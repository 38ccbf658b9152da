/*
 * Exposes a SortedMap's keys as a SortedSet: comparator, first and last read the map directly, and
 * each range view wraps the matching headMap, subMap or tailMap in a new view with the same owner.
 */
package app.core;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeyView extends MapBackedKeySet implements SortedSet {

    public final BackingStore owner;

    public SortedMapKeyView(BackingStore owner, SortedMap sortedMap) {
        super(owner, sortedMap);
        this.owner = owner;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    public SortedMap getSortedMap() {
        return (SortedMap) map;
    }

    @Override
    public final Object first() {
        // firstKey and lastKey throw NoSuchElementException when the map is empty.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        // headMap is a view that SortedMap backs by this map, so changes show through within
        // range.
        return new SortedMapKeyView(owner, getSortedMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedMapKeyView(owner, getSortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedMapKeyView(owner, getSortedMap().tailMap(obj));
    }
}
