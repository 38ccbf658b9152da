/*
 * Holds one shared EntryMetadata constant, typed STRING in both of its type slots.
 */
package app.core;

public abstract class EmptyValues2 {
    public static final EntryMetadata EMPTY_STRING_PAIR = new EntryMetadata(ValueType.STRING, ValueType.STRING, "");
}
