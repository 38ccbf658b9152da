package app.core;

/**
 * The content a WrappedValue holds.
 */
public interface WrappedContent {
}
