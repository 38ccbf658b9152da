package app.core;

import java.util.List;

/** A list read by index, an index past its end giving null. */
public final class IndexedList {
    private final List<?> items;

    public IndexedList(List<?> items) {
        this.items = items;
    }

    public Object get(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
