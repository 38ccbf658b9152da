/*
 * A test on an int index that takes a primitive, so callers avoid boxing.
 */
package app.core;

public interface IndexPredicate {
    boolean test(int index);
}
