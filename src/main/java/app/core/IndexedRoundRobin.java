package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A {@link ItemPicker} that has an underlying list of items to pick from, and
 * a cursor to the last picked item.
 */
public final class IndexedRoundRobin extends ItemPicker {
    public static final AtomicIntegerFieldUpdater<IndexedRoundRobin> INDEX_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(IndexedRoundRobin.class, "w");
    public final List<PickTarget> items;
    // Index of the last returned item; the updater finds this field by its name.
    public volatile int w;

    /**
     * cursor is the index returned first: w starts one below it, and next() increments before
     * reading. cursor must not be negative.
     */
    public IndexedRoundRobin(int cursor, ArrayList<PickTarget> list) {
        Coerce.checkArgument(!list.isEmpty(), "empty list");
        this.items = list;
        this.w = cursor - 1;
    }

    @Override
    public PickOutcome next(PickArgs args) {
        List<PickTarget> list = items;
        int size = list.size();

        // The atomic increment gives concurrent callers distinct positions without a lock.
        int saved = INDEX_UPDATER.incrementAndGet(this);
        if (saved >= size) {
            // For example, with size 3, a saved value of 4 gives index 1.
            int next = saved % size;
            // Wrap back into range; a failed swap is ignored.
            INDEX_UPDATER.compareAndSet(this, saved, next);
            saved = next;
        }

        return PickOutcome.of(list.get(saved), null);
    }

    @Override
    public boolean isSameSet(ItemPicker other) {
        if (!(other instanceof IndexedRoundRobin)) {
            return false;
        }
        IndexedRoundRobin otherPicker = (IndexedRoundRobin) other;
        if (otherPicker == this) {
            return true;
        }
        // Same size and every other item present. Order and cursor are ignored.
        return items.size() == otherPicker.items.size()
                && new HashSet<>(items)
                        .containsAll(otherPicker.items);
    }

    @Override
    public String toString() {
        MarkwonBuilder toStringHelper =
                new MarkwonBuilder(IndexedRoundRobin.class.getSimpleName());
        toStringHelper.add(items, "list");
        return toStringHelper.toString();
    }
}
