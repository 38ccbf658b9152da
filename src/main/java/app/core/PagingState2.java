/*
 * Exposes a pager's item count, paging window and refresh to PagingInfo callers, shifting
 * boundaries by the prefetch distance. refresh forwards to the pager's current lifecycle delegate
 * when one is set, and hasMore is true while the page bucket is non-empty.
 */
package app.core;

import java.util.Collection;

public final class PagingState2 implements PagingInfo {
    public final Ob1 pager;
    public final int prefetch;

    public PagingState2(Ob1 pager2, int i) {
        this.pager = pager2;
        this.prefetch = i;
    }

    public final int getItemCount() {
        Ob1 pager2 = this.pager;
        return pager2.count();
    }

    public final int getIndexOfLast() {
        Ob1 pager2 = this.pager;
        int count = pager2.count();
        PageBucket2 pages = pager2.getPages();
        // Example: 50 items, page index 40 and prefetch 5 give 45; with only 43 items the result
        // is capped at 42. The page used is the one dE.z0 picks from the bucket.
        return Math.min(count - 1, ((PageInfo) dE.z0(pages.pages)).index + this.prefetch);
    }

    public final void refresh() {
        PageLifecycleDelegate2 pageLifecycleDelegate2 = (PageLifecycleDelegate2) this.pager.stateFlow.getValue();
        if (pageLifecycleDelegate2 != null) {
            pageLifecycleDelegate2.refresh();
        }
    }

    public final boolean hasMore() {
        Ob1 pager2 = this.pager;
        PageBucket2 pages = pager2.getPages();
        return !((Collection) pages.pages).isEmpty();
    }

    public final int getOffset() {
        Ob1 pager2 = this.pager;
        // Clamped at 0: totalItems 3 with prefetch 5 gives 0, not -2.
        return Math.max(0, pager2.totalItems - this.prefetch);
    }
}
