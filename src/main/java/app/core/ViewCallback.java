package app.core;

/**
 * A callback of a view.
 */
public interface ViewCallback {
}
