package app.core;

/**
 * Provides a counter's state.
 */
public interface CounterProvider {
}
