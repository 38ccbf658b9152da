package app.core;

/**
 * Describes a map entry: the kinds of its key and value, and the value's default.
 */
public final class EntryDescriptor {
    public final ValueKinds keyType;
    public final ValueKinds valueType;
    public final Object defaultValue;

    public EntryDescriptor(ValueKinds keyType, ValueKinds valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
