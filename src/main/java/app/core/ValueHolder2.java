/*
 * Declares one getValue method returning an untyped Object.
 */
package app.core;

public interface ValueHolder2 {

    Object getValue();
}
