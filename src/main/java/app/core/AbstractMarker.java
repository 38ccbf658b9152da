/*
 * Empty abstract class with no members; subclasses gain only its type.
 */
package app.core;

public abstract class AbstractMarker {}
