package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both callbacks default to no-ops, so subclasses override only what they need.
 */
public abstract class RecyclerScrollCallback {

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Override for custom behavior
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Override for custom behavior
    }
}
