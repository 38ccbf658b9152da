/*
 * Presents a view of a delegate list in which each element passes through an ElementMapper on the
 * way out. Size, emptiness and range removal act directly on the delegate, while get and remove
 * return mapped values. Iteration goes through TransformingListIterator wrapping the delegate's
 * own iterator. Results are not cached, so reading one index twice calls the mapper twice.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformingList extends AbstractList implements RandomAccess, Serializable {
    public final List delegate;

    public final ElementMapper transformer;

    public TransformingList(ElementMapper transformer, List list) {
        this.delegate = Objects.requireNonNull(list);
        this.transformer = transformer;
    }

    @Override
    public final Object get(int index) {
        return this.transformer.transform(this.delegate.get(index));
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new TransformingListIterator(this, this.delegate.listIterator(index), 0);
    }

    @Override
    public final Object remove(int i) {
        return this.transformer.transform(this.delegate.remove(i));
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the delegate's subList removes the whole range in one call without mapping any
        // of the removed elements.
        this.delegate.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
