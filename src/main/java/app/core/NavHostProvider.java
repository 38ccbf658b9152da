package app.core;

/** A pager's item provider (foundation's PagerLazyLayoutItemProvider, private to it): its pages' intervals. */
public final class NavHostProvider {
    public final ItemIntervals holder;

    public NavHostProvider(ItemIntervals holder) {
        this.holder = holder;
    }
}
