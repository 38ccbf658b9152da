/*
 * Creates a remembered LazyListState whose first visible item is chosen by the caller.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** rememberLazyListState, starting at an item. */
public final class LazyListStateFactory {
    private LazyListStateFactory() {
    }

    public static LazyListState rememberLazyListState(int firstVisibleItem, Composer composer, int defaults) {
        // The scroll offset always starts at 0, and the changed and default flags sent on are
        // fixed values.
        return LazyListStateKt.rememberLazyListState(firstVisibleItem, 0, composer, 0, 2);
    }
}
