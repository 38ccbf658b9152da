package app.core;

import android.view.View;

/**
 * A listener that an Observer adds; told of an item's click (ActionRunnable case 3).
 */
public interface Listener {
    void onItemClick(ItemData item, View view, boolean byUser);
}
