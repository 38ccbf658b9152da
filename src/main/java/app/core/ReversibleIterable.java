/*
 * Iterable whose iteration mode is picked by kind. Kind 0 treats the list as a MapOverlayManager
 * and wraps a list iterator positioned after its last marker in ReverseIterator, so the walk
 * starts from the end. Any other kind returns the list's ordinary iterator.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReversibleIterable implements Iterable {

    public final int kind;
    public final List list;

    public ReversibleIterable(AbstractList abstractList, int i) {
        this.kind = i;
        this.list = abstractList;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                while (true) {
                    ListIterator listIterator;
                    try {
                        // Kind 0 requires the constructor's list to be a MapOverlayManager, or
                        // this cast throws ClassCastException.
                        CopyOnWriteArrayList copyOnWriteArrayList = ((MapOverlayManager) this.list).markers;
                        listIterator = copyOnWriteArrayList.listIterator(copyOnWriteArrayList.size());
                    } catch (IndexOutOfBoundsException e) {
                        // The list may shrink between size() and listIterator(); try again.
                        continue;
                    }
                    return new ReverseIterator(listIterator, 5);
                }
            default:
                return this.list.iterator();
        }
    }
}
