/*
 * Walks a ReadOnlyList forward by index, reading size() on every hasNext so the bound follows the
 * list's current size; remove always throws.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin's AbstractList iterator (IteratorImpl): walks a ReadOnlyList by index from the given one. */
public class ReadOnlyIterator implements Iterator {
    public int index;
    public final ReadOnlyList list;

    public ReadOnlyIterator(int index, ReadOnlyList list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the current index and then advances it, so starting at 0 on a two-item list,
        // two calls return items 0 and 1.
        return list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
