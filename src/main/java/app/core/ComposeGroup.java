package app.core;

/**
 * One interval of a lazy layout's items (foundation's IntervalList.Interval): key is the index of its
 * first item, composable what the interval's items are drawn with.
 */
public final class ComposeGroup {
    public final int key;
    public final Object composable;

    public ComposeGroup(int key, Object composable) {
        this.key = key;
        this.composable = composable;
    }
}
