/*
 * Pairs a source Store with a cache map that starts empty.
 */
package app.core;

import java.util.HashMap;

public final class KeyedStore {
    public final Store source;
    public final HashMap cache = new HashMap();

    public KeyedStore(Store source) {
        this.source = source;
    }
}
