package app.core;

/**
 * A map of keys to collections of values, with the count of all values (Guava's AbstractMapBasedMultimap).
 */
public class MultimapStore {
    public final java.util.Map map;
    public int totalSize;

    public MultimapStore(java.util.Map map) {
        this.map = map;
    }
}
