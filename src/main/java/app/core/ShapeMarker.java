/*
 * Empty marker interface that gives implementers no methods.
 */
package app.core;

public interface ShapeMarker {}
