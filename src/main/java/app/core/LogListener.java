package app.core;

/**
 * A listener that a DataStore notifies of its logged values.
 */
public interface LogListener {
}
