package app.core;

/**
 * A source that can be subscribed to.
 */
public interface Subscribable {
}
