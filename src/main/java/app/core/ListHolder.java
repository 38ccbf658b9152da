/*
 * Pairs a parent ItemGroup with a new, initially empty, mutable item list.
 */
package app.core;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items;
    public final ItemGroup parent;
    
    public ListHolder(ItemGroup ib0) {
        this.parent = ib0;
        this.items = new ArrayList();
    }
}
