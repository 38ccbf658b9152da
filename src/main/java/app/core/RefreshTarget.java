package app.core;

/** What an adapter observer of kind 1 refreshes on every change of the adapter. */
public interface RefreshTarget {
    void refresh(boolean force);
}
