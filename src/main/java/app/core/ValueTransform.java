/*
 * Single-method function from one object to another.
 */
package app.core;

public interface ValueTransform {
    Object apply(Object obj);
}
