package app.core;

/**
 * A marker type of observable sources.
 */
public interface SourceMarker {
}
