/*
 * Declares one get method supplying an untyped Object.
 */
package app.core;

public interface ValueSupplier {

    Object get();
}
