package app.core;

/**
 * The metadata of a map entry: the types of its key and value, and the value's default.
 */
public final class EntryMetadata {
    public final ValueType keyType;
    public final ValueType valueType;
    public final Object defaultValue;

    public EntryMetadata(ValueType keyType, ValueType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
