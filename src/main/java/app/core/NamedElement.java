package app.core;

/**
 * An element that has a name.
 */
public interface NamedElement {
}
