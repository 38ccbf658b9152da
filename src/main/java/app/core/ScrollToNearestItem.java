/*
 * A flow collector that snaps a lazy list to the nearest item whenever it collects false. It picks
 * the first visible item or the next one, reports the picked item through onSnap unless the scroll
 * flag is set, and animates to that item unless the list is already aligned.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollToNearestItem implements FlowCollector2 {
    public final Object $targetKey;
    public final float $density;
    public final LazyListState $scrollState;
    public final List $items;
    public final MutableState $scrollInProgress;
    public final Function1 $onSnap;

    public ScrollToNearestItem(LazyListState eventQueue, float f, List list, MutableState mutableState, Object obj, Function1 function1) {
        this.$scrollState = eventQueue;
        this.$density = f;
        this.$items = list;
        this.$scrollInProgress = mutableState;
        this.$targetKey = obj;
        this.$onSnap = function1;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation2) {
        boolean booleanValue = (Boolean) obj;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UnitValue unitValue = UnitValue.INSTANCE;
        // A true value is ignored; only false triggers a snap.
        if (booleanValue) {
            return unitValue;
        }
        LazyListState eventQueue = this.$scrollState;
        int offset = eventQueue.getFirstVisibleItemScrollOffset();
        // For example, with $density 100 and first visible index 3, an offset of 60 targets item 4
        // and an offset of 50 stays on 3.
        int index = eventQueue.getFirstVisibleItemIndex();
        // Past half an item: snap to the next one.
        int targetIndex = offset > this.$density / 2 ? index + 1 : index;
        List list = this.$items;
        // The target is clamped to the last index of items, so a next-item pick at the end stays
        // on the final item.
        int clampedIndex = PlayerHolder3.coerceAtMost(targetIndex, ArraysFloatHelper.lastIndex((Collection) list));
        // While the flag is set, this settle only clears it, and onSnap is skipped; onSnap also
        // runs only when the picked item differs from $targetKey.
        if ((Boolean) this.$scrollInProgress.getValue()) {
            this.$scrollInProgress.setValue(Boolean.FALSE);
        } else if (!Intrinsics.areEqual(list.get(clampedIndex), this.$targetKey)) {
            this.$onSnap.invoke(list.get(clampedIndex));
        }
        // There is no animation when the offset is 0 or equals $density truncated to int;
        // otherwise this returns suspended only if animateScrollToItem suspends.
        return ((offset == 0 || offset == ((int) this.$density)) || eventQueue.animateScrollToItem(clampedIndex, 0, continuation2) != suspended) ? unitValue : suspended;
    }
}
