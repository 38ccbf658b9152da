package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both callbacks default to no-ops, so subclasses override only what they need.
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
