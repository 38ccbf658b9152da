/*
 * A comparator over KeyedEntry objects that orders them by the key the selector extracts from each
 * entry's value, ascending or descending depending on mode.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator2 implements Comparator {
    public final int mode;
    public final KeySelector keySelector;

    public KeyComparator2(KeySelector selector, int i) {
        this.mode = i;
        this.keySelector = selector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Modes 0 and 1 compare in ascending order. Mode 2 and any other value swap the operands,
        // which gives descending order.
        switch (this.mode) {
            case 0:
                // Both operands are cast to KeyedEntry, so any other type throws
                // ClassCastException.
                return Assert.compareValues(this.keySelector.select(((KeyedEntry) obj).value), this.keySelector.select(((KeyedEntry) obj2).value));
            case 1:
                return Assert.compareValues(this.keySelector.select(((KeyedEntry) obj).value), this.keySelector.select(((KeyedEntry) obj2).value));
            case 2:
                return Assert.compareValues(this.keySelector.select(((KeyedEntry) obj2).value), this.keySelector.select(((KeyedEntry) obj).value));
            default:
                return Assert.compareValues(this.keySelector.select(((KeyedEntry) obj2).value), this.keySelector.select(((KeyedEntry) obj).value));
        }
    }
}
