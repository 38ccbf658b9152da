package app.core;

/**
 * Kotlin's Ref.BooleanRef: a boolean variable that a lambda captures and may set.
 */
public final class BoolRef implements java.io.Serializable {
    public boolean value;
}
