package app.core;

import java.util.List;

/**
 * The keys of a subcompose layout's slots in use (LambdaDispatcher kind 3): a slot stays while its
 * key is among the first activeCount of keyIndexMap.
 */
public class SlotReuseTracker {
    public final List keyIndexMap;
    public int activeCount;

    public SlotReuseTracker(List keyIndexMap, int activeCount) {
        this.keyIndexMap = keyIndexMap;
        this.activeCount = activeCount;
    }
}
