package app.core;

import java.util.List;

/** A lazy layout's item intervals (foundation's IntervalList), in the order of their first indexes. */
public final class SlotTable2 {
    private final List<ComposeGroup> groups;

    public SlotTable2(List<ComposeGroup> groups) {
        this.groups = groups;
    }

    /** The interval that holds the item at index: the last one that starts at or before it. */
    public ComposeGroup groupAt(int index) {
        if (index < 0 || groups.isEmpty() || index < groups.get(0).key) {
            throw new IndexOutOfBoundsException("Index " + index + " is outside the intervals");
        }
        int low = 0;
        int high = groups.size() - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (groups.get(middle).key <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return groups.get(low);
    }
}
