package app.core;

/**
 * The base of the app's listeners.
 */
public interface BaseListener {
}
