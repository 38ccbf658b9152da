/*
 * Adds the RandomAccess marker to KeyedListView and inherits all its behavior.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends KeyedListView implements RandomAccess {
    public RandomAccessList(ListMultimapBase owner, Object obj, List list, KeyedListView parent) {
        super(owner, obj, list, parent);
    }
}
