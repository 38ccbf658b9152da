/*
 * Mutable holder for a single int count, starting at zero.
 */
package app.core;

public final class Counter2 {
    public int count;

}
