/*
 * Extends core.LazyValue with a getValue accessor that returns an Object.
 */
package app.core;

public interface ValueHolder3 extends core.LazyValue {
    Object getValue();
}
