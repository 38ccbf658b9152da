package app.core;

import java.util.List;

/** A list of items kept up to a capacity (`ViewHolder`'s fourth constructor). */
public final class ItemBuffer {
    public List items;
    public int capacity;
}
