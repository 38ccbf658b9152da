package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Guava's AbstractIterator: subclasses compute each next element and set state to 3 (done) when
 * there is none. States: 1 ready, 2 not ready, 3 done, 4 failed.
 */
public abstract class AbstractIterator implements Iterator {
    public int state = 2;
    public Object nextValue;

    public abstract Object computeNext();

    @Override
    public final boolean hasNext() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        if (this.state == 3) {
            return false;
        }
        if (this.state == 1) {
            return true;
        }
        // Failed until computeNext returns, so an exception leaves the iterator failed.
        this.state = 4;
        this.nextValue = computeNext();
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }
}
