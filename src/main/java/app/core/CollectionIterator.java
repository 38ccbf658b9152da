/*
 * Iterates an IndexedCollection by slot index, returning keys, IndexedEntry views or values
 * according to kind. It fails fast when the collection's version moves away from the count it
 * recorded. remove deletes the key of the last returned slot through the collection and steps
 * nextIndex back.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
    public int expectedModCount;
    public final int kind;
    public int lastIndex;
    public int nextIndex;
    public final IndexedCollection collection;
    public final IndexedCollection iterated;

    public CollectionIterator(IndexedCollection indexedCollection, int i) {
        this.kind = i;
        this.collection = indexedCollection;
        this.iterated = indexedCollection;
        this.expectedModCount = indexedCollection.version;
        // -1 marks exhaustion, so an empty collection has no next element from the start.
        this.nextIndex = indexedCollection.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public final Object elementAt(int i) {
        switch (this.kind) {
            case 0:
                return this.collection.keyArray()[i];
            case 1:
                return new IndexedEntry(this.collection, i);
            default:
                return this.collection.valueArray()[i];
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.iterated.version != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.nextIndex;
        this.lastIndex = i;
        Object objElementAt = elementAt(i);
        int i2 = this.nextIndex + 1;
        // For example, with count 3, returning index 2 sets nextIndex to -1.
        this.nextIndex = i2 < this.iterated.count ? i2 : -1;
        return objElementAt;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.iterated.version != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Coerce.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
        // The expected count is raised by 32 before the removal, so later checks compare against
        // the raised value.
        this.expectedModCount += 32;
        int i = this.lastIndex;
        this.iterated.remove(this.iterated.keyArray()[i]);
        // Stepping back makes the following next() read the removed slot's index again. A -1 end
        // marker becomes -2 and still reports no next element.
        this.nextIndex--;
        this.lastIndex = -1;
    }
}
