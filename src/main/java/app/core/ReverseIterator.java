package app.core;

import java.util.Iterator;
import java.util.ListIterator;

/** An iterator walking a list iterator backwards (osmdroid's overlaysReversed); kind is R8's case. */
public final class ReverseIterator implements Iterator<Object> {
    public final ListIterator<?> source;
    public final int kind;

    public ReverseIterator(ListIterator<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return source.hasPrevious();
    }

    @Override
    public Object next() {
        return source.previous();
    }

    @Override
    public void remove() {
        source.remove();
    }
}
