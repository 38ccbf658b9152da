package app.core;

/**
 * Empty interface that adds no members.
 */
public interface Marker {
}
