package app.core;

/**
 * An entry with the value a KeyComparator2 selects its key from.
 */
public class KeyedEntry {
    public final Object value;

    public KeyedEntry(Object value) {
        this.value = value;
    }
}
