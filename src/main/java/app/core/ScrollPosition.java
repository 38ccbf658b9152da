package app.core;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * A pager's scroll position (Compose's pager scroll position): the current page, the range of pages
 * kept around it, the fraction of a page it is scrolled past, and the key of the page last seen.
 */
public final class ScrollPosition {
    public final Counter currentPage;
    public final RangeTracker nearestRange;
    public final MutableFloatState pageOffsetFraction;
    public Object lastKey;

    public ScrollPosition(int page, float offsetFraction) {
        this.currentPage = new Counter(page);
        this.nearestRange = new RangeTracker(page, 30, 100);
        this.pageOffsetFraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(offsetFraction);
    }
}
