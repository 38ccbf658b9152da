/*
 * Pairs a SortEntry with an android Rect, storing both references as given.
 */
package app.core;

import android.graphics.Rect;

public final class AnchoredRect {
    public final SortEntry anchor;
    public final Rect bounds;

    public AnchoredRect(SortEntry anchor, Rect bounds) {
        this.anchor = anchor;
        this.bounds = bounds;
    }
}
