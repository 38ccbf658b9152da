package app.core;

/**
 * The kinds of a map entry's key and value.
 */
public enum ValueKinds {
    STRING
}
