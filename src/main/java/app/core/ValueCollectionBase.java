package app.core;

/**
 * A read-only collection (Kotlin's AbstractCollection): subclasses give size and iterator.
 */
public abstract class ValueCollectionBase extends java.util.AbstractCollection {
}
