package app.core;

/**
 * A pair of longs that a LongPairBuffer reuses.
 */
public final class LongPair {
    public long first;
    public long second;
}
