package app.core;

/** A composable slot that an effect refreshes when it leaves (DeferredAction kind 11). */
public interface ComposableSlot {
    void refresh();
}
