/*
 * Hands out its one element once, because next sets done and hasNext then turns false.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over one element (Guava's Iterators.singletonIterator). */
public final class SingletonIterator implements Iterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        // A second call to next throws rather than returning the element again.
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.element;
    }
}
