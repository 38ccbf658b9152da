/*
 * Presents indices [fromIndex, toIndex) of a backing ReadOnlyList as a list of its own, fixing its
 * size at construction and shifting each index by fromIndex before delegating the read.
 */
package app.core;

import java.util.RandomAccess;

/** Kotlin's AbstractList sub-list: a view of [fromIndex, toIndex) of a ReadOnlyList. */
public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public ReadOnlySubList(ReadOnlyList list, int fromIndex, int toIndex) {
        this.list = list;
        this.fromIndex = fromIndex;
        int listSize = list.size();
        // Bounds are checked before order, so an out-of-range end throws IndexOutOfBounds and
        // reversed ends within range throw IllegalArgument; fromIndex equal to toIndex gives an
        // empty view.
        if (fromIndex < 0 || toIndex > listSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + listSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return list.get(fromIndex + index);
    }

    @Override
    public int size() {
        return size;
    }
}
