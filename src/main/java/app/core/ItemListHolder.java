/*
 * Holds one mutable ArrayList of items, created empty.
 */
package app.core;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items = new ArrayList();

}
