/*
 * Walks every value in a multimap's per-key collections as one flat sequence, opening the next map
 * entry whenever the current collection runs out. Removal goes through the same iterators and
 * keeps multimap.totalSize in step.
 */
package app.core;

import j$.util.Objects;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultiMapEntryIterator implements Iterator {
    public final MultimapStore multimap;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentValues;
    public Iterator valueIterator;

    public MultiMapEntryIterator(MultimapStore multimap) {
        this.multimap = multimap;
        this.entryIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    public final Object selectSecond(Object obj, Object value) {
        return value;
    }

    @Override
    public final boolean hasNext() {
        // Assumes no stored collection is empty; an empty one would make next() fail even though
        // this returned true.
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Only when the current collection is exhausted does the iterator advance to the next key
        // and its values.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection values = this.currentValues;
        Objects.requireNonNull(values);
        if (values.isEmpty()) {
            // Dropping an emptied key keeps the no-empty-collection rule that hasNext relies on.
            this.entryIterator.remove();
        }
        // For example, removing the last value of key k removes k from the map and lowers
        // totalSize by one.
        this.multimap.totalSize--;
    }
}
