/*
 * Supplies one shared drawer item, EMPTY, built by passing null options to the base constructor.
 */
package app.core;

import com.ixnevia.zigap.adapter.ChatHistoryDrawerItem;

public final class EmptyDrawerItem extends ChatHistoryDrawerItem {
    public static final EmptyDrawerItem EMPTY = new EmptyDrawerItem(null);

    public EmptyDrawerItem(ConstructorMarker options) {
        super(options);
    }
}
