package app.core;

/**
 * A value that a ValueProvider4 supplies.
 */
public interface ProvidedValue {
}
