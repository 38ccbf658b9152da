package app.core;

/**
 * A thing that can be cancelled.
 */
public interface Cancelable {
}
