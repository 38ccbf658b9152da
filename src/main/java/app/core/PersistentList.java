/*
 * Abstract base for a list whose element operations return a PersistentList, deriving the
 * read-side Collection methods from indexOf and listIterator(int). contains and containsAll run
 * through indexOf, both iterator methods start listIterator at 0, and subList wraps this list in a
 * SubListView. plusAll fills the builder from builder() with the whole collection and then returns
 * what build produces.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends ReadOnlyList implements PersistentListApi, Collection, ReadOnlyMarker {
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument is contained trivially; otherwise the check stops at the first element
        // that indexOf does not find.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public abstract PersistentListBuilder builder();

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract PersistentList plusElement(Object obj);

    public PersistentList plusAll(Collection collection) {
        PersistentListBuilder listBuilder = builder();
        listBuilder.addAll(collection);
        return listBuilder.build();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        return new SubListView(this, i, i2);
    }

    public abstract PersistentList addAt(int i, Object obj);

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList removeMatching(ElementFilter filter);

    public abstract PersistentList setAt(int i, Object obj);
}
