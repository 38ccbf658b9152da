/*
 * Read-only Collection view over a byte array whose elements are UnsignedByte values. Queries work
 * on the raw bytes and iteration goes through ByteArrayIterator. Every mutating method throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UByteArrayList implements Collection, MappedMarker {
    public final byte[] storage;

    public UByteArrayList(byte[] storage) {
        // The array is kept by reference, not copied, so later writes to it show through this
        // view.
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedByte elements can match; a plain Byte or Integer with the same value
        // returns false.
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte value = ((UnsignedByte) obj).value;
        byte[] storage = this.storage;
        Intrinsics.checkNotNullParameter(storage, "<this>");
        int length = storage.length;
        int i = 0;
        // Linear scan that yields the first matching index or -1; bytes are compared by their
        // stored bits.
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (value == storage[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty argument counts as contained, even when the array is empty.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            // A single element that is not an UnsignedByte makes the whole check false.
            if (!(element instanceof UnsignedByte)) {
                return false;
            }
            byte value = ((UnsignedByte) element).value;
            // Each element gets its own full scan, so cost grows with the product of both sizes.
            byte[] storage = this.storage;
            Intrinsics.checkNotNullParameter(storage, "<this>");
            int length = storage.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (value == storage[i]) {
                    break;
                }
                i++;
            }
            if (i < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof UByteArrayList) && Intrinsics.areEqual(this.storage, ((UByteArrayList) other).storage);
    }

    @Override
    public final int hashCode() {
        // Hashes by array content, so the same bytes held in two different arrays give the same
        // hash.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        // Size is the array length, with duplicates included.
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteArrayIterator(this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return ConstraintHelper.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ConstraintHelper.toArray(this, array);
    }

    @Override
    public final String toString() {
        return "UByteArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
