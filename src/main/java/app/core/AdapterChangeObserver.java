package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's adapter data observer under the method names the app's observers override: each
 * library callback hands on to its app name.
 */
public abstract class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public void flushUpdate() {
    }

    public void onRangeChanged(int positionStart, int itemCount) {
    }

    /** As the library's observer: a change with a payload is a change. */
    public void onRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        onRangeChanged(positionStart, itemCount);
    }

    public void onRangeInserted(int positionStart, int itemCount) {
    }

    public void onRangeMoved(int fromPosition, int toPosition) {
    }

    public void onRangeRemoved(int positionStart, int itemCount) {
    }

    public void onStateChanged() {
    }

    @Override
    public final void onChanged() {
        flushUpdate();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onRangeChangedWithPayload(positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onRangeInserted(positionStart, itemCount);
    }

    /** The library moves one item at a time; its count is always 1. */
    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onRangeMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        onStateChanged();
    }
}
