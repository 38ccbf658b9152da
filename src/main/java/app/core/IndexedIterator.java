/*
 * Iterates a LongPairBuffer's items from a starting index, stopping at the buffer's count rather
 * than at the items list's size.
 */
package app.core;

/**
 * Walks the pairs a LongPairBuffer holds, up to its count.
 */
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final LongPairBuffer buffer;
    public int index;

    public IndexedIterator(LongPairBuffer buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < buffer.count;
    }

    @Override
    public Object next() {
        // Past the count it throws NoSuchElementException and leaves index unchanged.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return buffer.items.get(index++);
    }
}
