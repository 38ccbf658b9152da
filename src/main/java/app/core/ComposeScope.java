package app.core;

/**
 * A lazy list's item provider (foundation's LazyListItemProviderImpl, private to it): the list's
 * intervals, and the item scope (composer) each item is drawn in.
 */
public final class ComposeScope {
    public final ItemIntervals holder;
    public final Object composer;

    public ComposeScope(ItemIntervals holder, Object composer) {
        this.holder = holder;
        this.composer = composer;
    }
}
