/*
 * Single-method source that returns one untyped value from get2.
 */
package app.core;

public interface ValueProvider2 {
    Object get2();
}
