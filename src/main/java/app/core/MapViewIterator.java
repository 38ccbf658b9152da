/*
 * Iterator over the views of a multimap whose values are Collections, with its behavior chosen by
 * kind. Kind 0 walks the map entries of a MapView, kind 1 walks the keys of a KeySetView, and kind
 * 2 walks the values of one CollectionView. expectedValue is shared state across calls. For kinds
 * 0 and 1 it remembers what next last returned, so remove can clear it. For kind 2 it holds the
 * collection captured at construction, for the comodification check. Every remove keeps the owning
 * multimap's totalSize in step with the values it drops.
 */
package app.core;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MapViewIterator implements Iterator {

    public final int kind;
    public final Iterator delegate;
    public Object expectedValue;
    public final Object owner;

    public MapViewIterator(KeySetView keySetView, Iterator iterator) {
        this.kind = 1;
        this.delegate = iterator;
        this.owner = keySetView;
    }

    /**
     * Calls refreshIfEmpty on the view first, then compares by identity: if the view's delegate is
     * no longer the collection captured at construction, iteration stops with
     * ConcurrentModificationException.
     */
    public void checkForComodification() {
        CollectionView collectionView = (CollectionView) this.owner;
        collectionView.refreshIfEmpty();
        if (collectionView.delegate != ((Collection) this.expectedValue)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                this.checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry mapEntry = (Map.Entry) this.delegate.next();
                // Keeps the entry's value collection so that remove can subtract its size and
                // clear it.
                this.expectedValue = (Collection) mapEntry.getValue();
                return ((MapView) this.owner).wrapEntry(mapEntry);
            case 1:
                Map.Entry keyEntry = (Map.Entry) this.delegate.next();
                // The key view keeps the whole entry even though it returns only the key, because
                // remove needs the entry's value collection.
                this.expectedValue = keyEntry;
                return keyEntry.getKey();
            default:
                this.checkForComodification();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // expectedValue is null before the first next and after each remove, so calling
                // remove twice in a row fails this check.
                Coerce.checkState("no calls to next() since the last call to remove()", (((Collection) this.expectedValue) != null));
                this.delegate.remove();
                MultimapBase mapMultimap = ((MapView) this.owner).multimap;
                // Removing a key drops all of its values: for example, a key mapped to three
                // values lowers totalSize by 3, and the collection is also cleared.
                int removedCount = ((Collection) this.expectedValue).size();
                mapMultimap.totalSize -= removedCount;
                ((Collection) this.expectedValue).clear();
                this.expectedValue = null;
                return;
            case 1:
                Coerce.checkState("no calls to next() since the last call to remove()", (((Map.Entry) this.expectedValue) != null));
                // The value collection is read before delegate.remove, so it is still in hand
                // after the entry leaves the map.
                Collection values = (Collection) ((Map.Entry) this.expectedValue).getValue();
                this.delegate.remove();
                MultimapBase keyMultimap = ((KeySetView) this.owner).multimap;
                int valueCount = values.size();
                keyMultimap.totalSize -= valueCount;
                values.clear();
                this.expectedValue = null;
                return;
            default:
                this.delegate.remove();
                CollectionView collectionView = (CollectionView) this.owner;
                // Only one value is removed, so totalSize drops by exactly one; removeIfEmpty then
                // runs on the view.
                --collectionView.multimap.totalSize;
                collectionView.removeIfEmpty();
        }
    }

    public MapViewIterator(MapView mapView) {
        this.kind = 0;
        this.owner = mapView;
        this.delegate = mapView.submap.entrySet().iterator();
    }

    public MapViewIterator(CollectionView collectionView) {
        this.kind = 2;
        this.owner = collectionView;
        Collection collection = collectionView.delegate;
        this.expectedValue = collection;
        // A List delegate gets a ListIterator, the same iterator type that the other kind 2
        // constructor takes.
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * Assumes the given iterator walks collectionView.delegate, since that is the collection the
     * comodification check compares against.
     */
    public MapViewIterator(CollectionView collectionView, ListIterator iterator) {
        this.kind = 2;
        this.owner = collectionView;
        this.expectedValue = collectionView.delegate;
        this.delegate = iterator;
    }
}
