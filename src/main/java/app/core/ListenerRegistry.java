/*
 * Pairs a Registry with a mutable, initially empty list of listeners.
 */
package app.core;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
    public final Registry registry;

    public ListenerRegistry(Registry registry) {
        this.registry = registry;
    }
}
