package app.core;

/**
 * The base of the app's event listeners.
 */
public interface BaseEventListener {
}
