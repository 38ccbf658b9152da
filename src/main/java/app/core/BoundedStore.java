package app.core;

/**
 * A store that keeps at most its capacity of entries, dropping the least recently used first.
 */
@SuppressWarnings("rawtypes")
public class BoundedStore extends java.util.LinkedHashMap {
    public final int capacity;
    public final int lengthLimit;

    public BoundedStore(int capacity) {
        this(capacity, Integer.MAX_VALUE);
    }

    public BoundedStore(int capacity, int lengthLimit) {
        super(16, 0.75f, true);
        this.capacity = capacity;
        this.lengthLimit = lengthLimit;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry eldest) {
        return size() > capacity;
    }
}
