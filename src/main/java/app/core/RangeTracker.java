package app.core;

/**
 * The range of pages around the first visible one that a pager keeps composed (Compose's nearest
 * range state): windows of a fixed size, widened by extra pages on both sides.
 */
public final class RangeTracker {
    public final int windowSize;
    public final int extraItems;
    public int start;
    public int end;

    public RangeTracker(int firstVisible, int windowSize, int extraItems) {
        this.windowSize = windowSize;
        this.extraItems = extraItems;
        update(firstVisible);
    }

    /** Moves the range to the window that holds the first visible page. */
    public void update(int firstVisible) {
        int windowStart = firstVisible / windowSize * windowSize;
        start = Math.max(windowStart - extraItems, 0);
        end = windowStart + windowSize + extraItems;
    }
}
