/*
 * Single-method callback that receives one untyped result value.
 */
package app.core;

public interface ValueConsumer2 {
    void onResult(Object x0);
}
