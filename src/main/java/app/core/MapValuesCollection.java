/*
 * A live view of the values of one of two map builders. mode 0 backs onto a MutableMapBuilder and
 * mode 1 onto a PersistentMapBuilder. Every method switches on mode and casts backing to the
 * matching type. Reads and removals act directly on that map, adding a value alone is refused, and
 * size comes from the map's count field.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection<Object> implements Collection<Object>, MappedMarker {
    /**
     * The cast used in every method depends on mode, which is fixed at construction, so backing
     * always has the type the constructor received.
     */
    public final Object backing;
    public final int mode;

    // From MutableMapBuilder (mode = 0)
    public MapValuesCollection(MutableMapBuilder map) {
        this.mode = 0;
        NullChecks.checkParameter(map, "backing");
        this.backing = map;
    }

    // From PersistentMapBuilder (mode = 1)
    public MapValuesCollection(PersistentMapBuilder map) {
        this.mode = 1;
        this.backing = map;
    }

    /**
     * Both modes throw, since a value cannot be added without a key.
     */
    @Override
    public final boolean add(Object v){
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        // Mode 0 always throws. Mode 1 uses AbstractCollection.addAll, which calls add per
        // element: an empty argument returns false, and one element or more reaches add and
        // throws.
        switch (mode) {
            case 0:
                NullChecks.checkParameter(elements, "elements");
                throw new UnsupportedOperationException();
            default:
                return super.addAll(elements);
        }
    }

    @Override
    public final void clear() {
        // Clears the whole backing map, keys included, not just this view.
        switch (mode) {
            case 0:
                ((MutableMapBuilder) backing).clear();
                return;
            default:
                ((PersistentMapBuilder) backing).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (mode) {
            case 0:
                return ((MutableMapBuilder) backing).containsValue(obj);
            default:
                return ((PersistentMapBuilder) backing).containsValue(obj);
        }
    }

    /**
     * Reads count straight from the backing map, so the value is current after any change made
     * through the map.
     */
    public final int sizeOf() {
        switch (mode) {
            case 0:
                return ((MutableMapBuilder) this.backing).count;
            default:
                return ((PersistentMapBuilder) this.backing).count;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (mode) {
            case 0:
                return ((MutableMapBuilder) backing).isEmpty();
            default:
                // AbstractCollection.isEmpty checks size() == 0, which ends in sizeOf and the
                // map's count.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new MapBuilderIterator((MutableMapBuilder) this.backing, 2);
            default:
                // Each call allocates its own array of eight node iterators, so separate iterators
                // never share them.
                TrieNodeIterator[] identitySetArray = new TrieNodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    identitySetArray[i] = new ValueTrieNodeIterator(2);
                }
                return new PersistentValuesIterator((PersistentMapBuilder) this.backing, identitySetArray);
        }
    }

    @Override
    public boolean remove(Object element) {
        // Mode 0 checks mutability before searching. It removes the single entry at the index
        // indexOfValue returns, even if the value sits under several keys, and returns false when
        // that index is negative.
        switch (mode) {
            case 0:
                MutableMapBuilder map = (MutableMapBuilder) this.backing;
                map.checkIsMutable();
                int indexOfValue = map.indexOfValue(element);
                if (indexOfValue < 0) {
                    return false;
                } else {
                    map.removeValueAt(indexOfValue);
                    return true;
                }
            default:
                // AbstractCollection.remove walks the iterator and removes through it the first
                // element that matches.
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (mode) {
            case 0:
                // The mutability check runs before any element is compared, even when nothing
                // would be removed.
                NullChecks.checkParameter(elements, "elements");
                ((MutableMapBuilder) backing).checkIsMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (mode) {
            case 0:
                NullChecks.checkParameter(elements, "elements");
                ((MutableMapBuilder) backing).checkIsMutable();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        // Same value as sizeOf.
        return sizeOf();
    }
}
