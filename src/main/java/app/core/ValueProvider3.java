/*
 * Supplier contract: get returns a value and takes no arguments.
 */
package app.core;

public interface ValueProvider3 {
    Object get();
}
