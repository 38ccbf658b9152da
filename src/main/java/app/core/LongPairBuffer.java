/*
 * Keeps pairs of longs in reusable LongPair holders, with count marking how many are in use. add
 * fills the holder at position count and creates one only when the list has no spare. iterator
 * hands this buffer and start 0 to IndexedIterator.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongPairBuffer implements Iterable {
    public final ArrayList items = new ArrayList();
    public int count;

    public final void add(long first, long second) {
        LongPair pair;
        if (this.count >= items.size()) {
            pair = new LongPair();
            items.add(pair);
        } else {
            pair = (LongPair) items.get(this.count);
        }
        this.count++;
        pair.first = first;
        pair.second = second;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, 0);
    }
}
