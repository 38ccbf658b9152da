package app.core;

/**
 * Declares no members, so implementing it only tags a type.
 * Empty interface that adds no members.
 */
public interface Marker {
}
