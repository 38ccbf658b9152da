package app.core;

/**
 * Gives each value its rank, by which a KeyComparator orders values, highest first.
 */
public interface RankProvider {
    int rankOf(Object value);
}
