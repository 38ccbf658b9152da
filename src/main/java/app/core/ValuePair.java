package app.core;

/**
 * Immutable pair of two values, both set once in the constructor (R8's name for Kotlin's Pair, read
 * through its fields).
 */
public final class ValuePair {

    public final Object first;

    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
