/*
 * Contract that exposes a list of items, a readiness flag and a ListState.
 */
package app.core;

import java.util.List;

public interface ListStateSource {
    List getItems();

    boolean isReady();

    ListState getState();
}
