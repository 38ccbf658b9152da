/*
 * Base for a list that can't be changed through index-based add, addAll, remove or set, each of
 * which throws UnsupportedOperationException. Equality, hashing and searching are built only on
 * iteration, using read-only iterators that start at index 0 or at a given position, and subList
 * returns a read-only view over a range.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ValueCollectionBase implements List {
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal to any List of the same size whose elements match pairwise in order, compared with
     * areEqual so a null matches a null; the other list's class does not matter.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "other");
        // Sizes are compared first, so the loop can call it.next() without checking hasNext.
        if (size() == list.size()) {
            Iterator it = list.iterator();
            Iterator it2 = iterator();
            while (it2.hasNext()) {
                if (!Intrinsics.areEqual(it2.next(), it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same formula as List.hashCode, so equal lists of any class hash alike: for [2, null] the
     * result is (1*31+2)*31+0 = 1023.
     */
    public final int hashCode() {
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    /**
     * Returns the first matching index, or -1 when the element is absent or the list is empty.
     */
    public int indexOf(Object element) {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), element)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public Iterator iterator() {
        return new ReadOnlyIterator(0, this);
    }

    /**
     * Walks backward from the end; once previous() returns the match, nextIndex() is that match's
     * index, so for [a, b, a] and a it returns 2.
     */
    public int lastIndexOf(Object element) {
        int i;
        ListIterator listIterator = listIterator(size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(listIterator.previous(), element)) {
                i = listIterator.nextIndex();
                break;
            }
        }
        return i;
    }

    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public List subList(int i, int i2) {
        return new ReadOnlySubList(this, i, i2);
    }

    public ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
