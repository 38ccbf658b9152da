package app.core;

import androidx.compose.foundation.pager.PagerLayoutInfo;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A pager's state as its animated scroll reads it (Compose's PagerState inside): the first visible
 * page and its offset, the page count, the scroll position, the last layout and the remeasure
 * target.
 */
public final class PageScrollState {
    public int firstVisiblePage;
    public int firstVisiblePageOffset;
    public int pageCount;
    public final ScrollPosition scrollPosition;
    public final MutableState pageLayout;
    public final MutableState remeasurement = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public PageScrollState(int currentPage, int pageCount, PagerLayoutInfo layoutInfo) {
        this.pageCount = pageCount;
        this.scrollPosition = new ScrollPosition(currentPage, 0.0f);
        this.pageLayout = SnapshotStateKt.mutableStateOf(layoutInfo, SnapshotStateKt.structuralEqualityPolicy());
    }

    public PagerLayoutInfo getLayoutInfo() {
        return (PagerLayoutInfo) pageLayout.getValue();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int currentPage() {
        return scrollPosition.currentPage.getIntValue();
    }

    public int pageSize() {
        return getLayoutInfo().getPageSize();
    }

    public int pageSizeWithSpacing() {
        return pageSize() + getLayoutInfo().getPageSpacing();
    }
}
