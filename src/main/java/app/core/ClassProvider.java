/*
 * Contract for objects that report a Class through getType().
 */
package app.core;

public interface ClassProvider {
    Class getType();
}
