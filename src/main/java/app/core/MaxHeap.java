/*
 * Binary max-heap of ints stored in a List. It is also exposed as a CueTimeline with one event at
 * time 0, whose cues are the whole list. insert sifts a new value up from the end. pollMax
 * repeatedly moves the last element into the root and sifts it down, until the root no longer
 * equals the maximum it first read.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaxHeap implements CueTimeline {
    public final List elements;

    public MaxHeap(List elements) {
        this.elements = elements;
    }

    public MaxHeap() {
        ArrayList arrayList = new ArrayList();
        this.elements = arrayList;
    }

    @Override
    public final int eventCount() {
        return 1;
    }

    /**
     * Returns early when i equals the root or the last element, so those repeats are not added.
     * For example, inserting 7 into [9, 5, 7] does nothing, while a value equal only to a middle
     * element is still added.
     */
    public final void insert(int i) {
        List list = this.elements;
        if (!list.isEmpty() && (((Number) list.get(0)).intValue() == i || ((Number) list.get(list.size() - 1)).intValue() == i)) {
            return;
        }
        int size = list.size();
        list.add(Integer.valueOf(i));
        while (size > 0) {
            // The parent of slot n is (n - 1) / 2; for example, n = 4 gives ((4 + 1) >>> 1) - 1 =
            // 1. Larger parents stay put, and smaller ones are shifted down one slot until i finds
            // its place.
            int parentIndex = ((size + 1) >>> 1) - 1;
            int parentValue = ((Number) list.get(parentIndex)).intValue();
            if (i <= parentValue) {
                break;
            }
            list.set(size, Integer.valueOf(parentValue));
            size = parentIndex;
        }
        list.set(size, Integer.valueOf(i));
    }

    // Removes every occurrence of the largest value and returns it.
    public final int pollMax() {
        List list = this.elements;
        if ((list.size() > 0 ? 1 : 0) == 0) {
            AnimatedContentComposable.fail("Set is empty");
            throw null;
        }
        int max = ((Number) list.get(0)).intValue();
        // Trace [9, 9, 3]: the root becomes 3 and the last slot is dropped, giving [3, 9]. Sifting
        // swaps this to [9, 3]. The root still equals 9, so the loop runs again and leaves [3],
        // and 9 is returned.
        while (!list.isEmpty() && ((Number) list.get(0)).intValue() == max) {
            list.set(0, ListUtils.last(list));
            list.remove(list.size() - 1);
            int size = list.size();
            int half = list.size() >>> 1;
            int i = 0;
            while (i < half) {
                int parentValue = ((Number) list.get(i)).intValue();
                // The children of i sit at 2i + 1 and 2i + 2; i stays below size / 2, so the left
                // child always exists.
                int right = (i + 1) * 2;
                int left = right - 1;
                int leftValue = ((Number) list.get(left)).intValue();
                // The right child wins only when it is strictly larger than the left; on a tie,
                // the left child is the one compared with the parent.
                if (right < size) {
                    int rightValue = ((Number) list.get(right)).intValue();
                    if (rightValue > leftValue) {
                        if (rightValue > parentValue) {
                            list.set(i, Integer.valueOf(rightValue));
                            list.set(right, Integer.valueOf(parentValue));
                            i = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= parentValue) {
                    break;
                }
                list.set(i, Integer.valueOf(leftValue));
                list.set(left, Integer.valueOf(parentValue));
                i = left;
            }
        }
        return max;
    }

    @Override
    public final int nextEventIndex(long j) {
        // Only one event exists, at time 0: any negative time points to index 0, and any later
        // time points to none.
        return j < 0 ? 0 : -1;
    }

    @Override
    public final List cuesAt(long j) {
        // Negative times see no cues; from time 0 onward, the live list itself is returned.
        return j >= 0 ? this.elements : Collections.emptyList();
    }

    @Override
    public final long eventTime(int i) {
        // Index 0 is the only valid index; any other value fails Assert.check.
        Assert.check(i == 0);
        return 0L;
    }
}
