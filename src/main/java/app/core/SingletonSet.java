/*
 * A set of exactly one element; membership, hash and string form all come from that element.
 */
package app.core;

import java.util.Iterator;

public final class SingletonSet extends FixedSet {

    public final transient Object element;

    public SingletonSet(Object element2) {
        this.element = element2;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object element2) {
        // Calls equals on the held element, so a set built with null throws NullPointerException
        // here.
        return this.element.equals(element2);
    }

    @Override
    public int copyIntoArray(Object[] array) {
        // Writes at index 0 and returns the number written, 1, so the array needs at least one
        // slot.
        array[0] = this.element;
        return 1;
    }

    @Override
    public int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public String toString() {
        return ErrorMessages.concat("[", this.element.toString(), "]");
    }
}
