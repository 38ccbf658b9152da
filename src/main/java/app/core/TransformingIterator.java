/*
 * Wraps an iterator and passes each element through the subclass's transform as next is called.
 * hasNext and remove go straight to the source, so removal acts on the underlying collection.
 */
package app.core;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator source;

    public TransformingIterator(Iterator it) {
        // getClass on a null iterator throws NullPointerException here rather than on first use.
        it.getClass();
        this.source = it;
    }

    public final boolean hasNext() {
        return this.source.hasNext();
    }

    public final Object next() {
        return transform(this.source.next());
    }

    public final void remove() {
        this.source.remove();
    }

    public abstract Object transform(Object obj);
}
