/*
 * Wraps the backing ListIterator of a TransformingList and passes each element it returns through
 * that list's transformer. Positions, hasNext and remove go straight to the backing iterator, and
 * set and add are refused.
 */
package app.core;

/**
 * A list iterator that maps each element of the TransformingList it walks.
 */
import java.util.ListIterator;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransformingListIterator implements ListIterator {
    public final TransformingList list;
    public final ListIterator backing;
    public final int kind;

    public TransformingListIterator(TransformingList list, ListIterator backing, int kind) {
        this.list = list;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        // Nothing is cached, so stepping back over an element with previous runs the transformer
        // on it again.
        return list.transformer.transform(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return list.transformer.transform(backing.previous());
    }

    @Override
    public int nextIndex() {
        // Indices need no mapping because each backing element yields exactly one transformed
        // element.
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
