package app.core;

/**
 * Has no members of its own; it is meaningful only as a type that extends SourceMarker.
 */
public interface ObservableMarker extends SourceMarker {
}
