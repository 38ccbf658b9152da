/*
 * Base for paging sources: subclasses load pages and compute a refresh key, while invalidate marks
 * the shared tracker invalid.
 */
package app.core;

import android.util.Log;

import androidx.paging.PagingSource;

public abstract class PagedDataSource {
    public final InvalidateTracker lock = new InvalidateTracker(7, (byte) 0);

    public final void invalidate() {
        // The debug-level check on the Paging tag runs, and the message is built, only when
        // markInvalid returns true.
        if (this.lock.markInvalid() && Log.isLoggable("Paging", 3)) {
            NullChecks.checkParameter("Invalidated PagingSource " + this, "message");
        }
    }

    public abstract Object loadPage(PagingSource.LoadParams loadRequest, Continuation2 continuation2);

    public abstract Integer refreshKey(PagingStateSnapshot pagingState);

}
