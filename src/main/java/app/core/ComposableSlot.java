package app.core;

/** A composable slot that an effect refreshes when it leaves (DeferredAction kind 11). */
public interface ComposableSlot {
    void refresh();

    /** Draws the slot for one argument (what its restart calls again). */
    void render(Object argument, androidx.compose.runtime.Composer composer, int changed);
}
