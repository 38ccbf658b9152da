package app.core;

import java.util.AbstractList;
import java.util.List;

/**
 * List base that leaves size and indexed removal to subclasses.
 */
public abstract class IndexedAbstractList extends AbstractList
        implements List, MarkerInterface2 {

    public abstract Object getElement(int index);

    public abstract int computeSize();

    @Override
    public final Object remove(int index) { return getElement(index); }

    @Override
    public final int size() { return computeSize(); }
}
