package app.core;

import androidx.recyclerview.widget.ConcatAdapter;

/**
 * ConcatAdapter as its nested adapters' observer tells it of their changes, at positions in the
 * concatenated list: each hands on to the served androidx ConcatAdapter's public notify calls.
 */
public final class ConcatenatedAdapter {
    public final ConcatAdapter adapter;
    public final Observable observable = new Observable();

    public ConcatenatedAdapter(ConcatAdapter adapter) {
        this.adapter = adapter;
    }

    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void notifyMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /** The adapter's observers, as a change with a payload reaches them. */
    public final class Observable {
        public void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
