/*
 * A Flow2 that can also return its current items as a List.
 */
package app.core;

import java.util.List;

public interface ItemsProvider extends Flow2 {
    List getItems();
}
