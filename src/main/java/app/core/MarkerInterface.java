/*
 * Empty interface: implementing it adds a type but no methods.
 */
package app.core;

public interface MarkerInterface {
}
