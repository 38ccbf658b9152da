/*
 * Declares an updater that has a name and is given an old list and a new list.
 */
package app.core;

import java.util.List;

public interface ListUpdater {
    public void applyChanges(List oldList, List newList);

    public String getName();
}
