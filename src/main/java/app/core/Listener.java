package app.core;

/**
 * A listener that an Observer adds.
 */
public interface Listener {
}
