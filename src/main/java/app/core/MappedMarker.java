package app.core;

/**
 * A marker of mapped typefaces.
 */
public interface MappedMarker {
}
