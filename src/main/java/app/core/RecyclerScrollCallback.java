package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's scroll listener under its R8 name. Both callbacks default to no-ops, so subclasses override only
 * what they need.
 */
public abstract class RecyclerScrollCallback extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Override for custom behavior
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Override for custom behavior
    }
}
