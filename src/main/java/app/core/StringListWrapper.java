/*
 * Read-only, random-access list view over another raw string list. Reads, raw access and size go
 * to the delegate, iterators are built over this wrapper, and adding bytes is refused.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListWrapper extends AbstractList implements RawStringList, RandomAccess {
    public final RawStringList delegate;

    public StringListWrapper(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        // The wrapper is already the read-only view, so it returns itself instead of wrapping
        // again.
        return this;
    }

    @Override
    public final Object get(int i) {
        // Each element is cast to String, so a non-string element fails here.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Iterator iterator() {
        // The iterators go through this wrapper, so they expose no mutation of their own.
        return new StringListIterator(this);
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new StringListListIterator(this, i);
    }

    @Override
    public final void addBytes(ByteChunk chunk) {
        // Refused so the view cannot change the delegate.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
