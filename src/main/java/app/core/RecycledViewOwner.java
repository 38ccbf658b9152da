package app.core;

/**
 * An owner of a view that ViewRecycler hands out (Compose's ripple node under R8's name): it is told
 * when its view is taken back for another owner.
 */
public interface RecycledViewOwner {
    void onViewRecycled();
}
