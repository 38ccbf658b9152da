/*
 * A single-method callback that takes one untyped value and returns nothing.
 */
package app.core;

public interface ValueConsumer3 {
    void accept(Object obj);
}
