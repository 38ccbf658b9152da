package app.core;

/**
 * A session of logged values that a DataStore opens.
 */
public interface LogSession {
}
