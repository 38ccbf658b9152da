/*
 * Adds backward steps over the same index field the forward walk uses: the cursor sits between
 * elements, so next and previous move one shared position, and set and add always throw.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Kotlin's AbstractList list iterator (ListIteratorImpl): a ReadOnlyIterator that also steps back. */
public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(index, list);
        int size = list.size();
        // Index may equal size, which places the cursor after the last item; for a size-3 list, 3
        // is accepted and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements before reading, so calling previous right after next returns that same
        // element again.
        return list.get(--index);
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
