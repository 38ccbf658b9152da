/*
 * A view of length elements of another RequestParams, starting at offset. Indexes are shifted by
 * offset and checked against length. Array bounds are reported relative to the backing's own array
 * offset.
 */
package app.core;

import java.util.Iterator;
import java.util.ListIterator;

public final class OffsetListView extends RequestParams {

    public final RequestParams backing;
    public final transient int offset;
    public final transient int length;

    public OffsetListView(RequestParams delegate, int offset, int length) {
        this.backing = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int arrayOffset() {
        return this.backing.arrayOffset() + this.offset;
    }

    @Override
    public int arrayEnd() {
        // Example: a backing array offset of 2, an offset of 3 and a length of 4 give an
        // arrayOffset of 5 and an arrayEnd of 9.
        return this.backing.arrayOffset() + this.offset + this.length;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int index) {
        Coerce.checkIndex(index, this.length);
        // With offset 3, get(1) reads backing index 4 once 1 passes the check against length.
        return this.backing.get(this.offset + index);
    }

    @Override
    public Object[] backingArray() {
        return this.backing.backingArray();
    }

    @Override
    public RequestParams subList(int fromIndex, int toIndex) {
        Coerce.checkRange(fromIndex, toIndex, this.length);
        RequestParams vs = this.backing;
        int i = this.offset;
        // With offset 3, subList(1, 3) becomes backing.subList(4, 6).
        return vs.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public boolean isView() {
        return true;
    }
}
