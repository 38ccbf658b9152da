/*
 * Holds four counts and returns the prepend or append count for a paging load type. Value equality
 * compares all four counts across any subclass.
 */
package app.core;

import androidx.paging.LoadType;

public abstract class ItemCounts {
    public final int prependCount;
    public final int appendCount;
    public final int placeholdersBefore;
    public final int placeholdersAfter;

    public ItemCounts(int prependCount, int appendCount, int placeholdersBefore, int placeholdersAfter) {
        this.prependCount = prependCount;
        this.appendCount = appendCount;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
    }

    /**
     * Ordinals follow LoadType's order REFRESH, PREPEND, APPEND. REFRESH throws
     * IllegalArgumentException, PREPEND gives prependCount, APPEND gives appendCount, and any
     * other ordinal throws IllegalStateExceptionWrapper.
     */
    public final int getPresentedItems(LoadType loadType) {
        RuntimeChecks.checkNotNullParameter(loadType, "loadType");
        int ordinal = loadType.ordinal();
        if (ordinal == 0) {
            throw new IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH".toString());
        } else if (ordinal == 1) {
            return prependCount;
        } else {
            if (ordinal == 2) {
                return appendCount;
            }
            throw new IllegalStateExceptionWrapper(11, (byte) 0);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemCounts)) return false;
        ItemCounts counts = (ItemCounts) other;
        return prependCount == counts.prependCount &&
                appendCount == counts.appendCount &&
                placeholdersBefore == counts.placeholdersBefore &&
                placeholdersAfter == counts.placeholdersAfter;
    }

    /**
     * Sums the counts, so (1, 2, 0, 0) and (2, 1, 0, 0) share hash 3 while equals still tells them
     * apart.
     */
    public int hashCode() {
        return prependCount + appendCount + placeholdersBefore + placeholdersAfter;
    }
}
