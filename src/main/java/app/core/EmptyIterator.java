/*
 * A shared iterator with no elements: hasNext is always false, so a loop guarded by it never
 * reaches next.
 */
package app.core;

/**
 * An iterator over nothing.
 */
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
