/*
 * Declares no methods; it serves only as a marker type.
 */
package app.core;

public interface Sentinel {
}
