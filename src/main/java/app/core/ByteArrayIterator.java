/*
 * Walks the array by a public index that starts at 0 and advances once per call to next. Each byte
 * is wrapped as an UnsignedByte.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a byte array's bytes as UnsignedByte values, first to last. */
public final class ByteArrayIterator implements Iterator {
    public final byte[] array;
    public int index;

    public ByteArrayIterator(byte[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public Object next() {
        // Past the end, throws with the index that was asked for.
        if (this.index >= this.array.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return new UnsignedByte(this.array[this.index++]);
    }
}
