package app.core;

/**
 * The types of a map entry's key and value.
 */
public enum ValueType {
    STRING
}
