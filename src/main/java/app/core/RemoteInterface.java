package app.core;

/**
 * The interface a binder stub serves to its remote callers.
 */
public interface RemoteInterface {
}
