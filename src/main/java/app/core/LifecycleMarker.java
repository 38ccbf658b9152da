/*
 * Interface that adds no members of its own to ContentType.
 */
package app.core;

public interface LifecycleMarker extends ContentType {}
