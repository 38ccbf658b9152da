package app.core;

/**
 * Selects the key that a KeyComparator2 compares.
 */
public interface KeySelector {
    Comparable select(Object value);
}
