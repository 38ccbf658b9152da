package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One nested adapter of a ConcatenatedAdapter: the adapter, the controller that places it in the
 * concatenated list, and its item count as last told.
 */
public final class AdapterWrapper {
    public final RecyclerView.Adapter<?> inner;
    public final HttpUrlBuilder manager;
    public int cachedItemCount;

    public AdapterWrapper(RecyclerView.Adapter<?> inner, HttpUrlBuilder manager) {
        this.inner = inner;
        this.manager = manager;
        this.cachedItemCount = inner.getItemCount();
    }
}
