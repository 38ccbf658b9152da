package app.core;

/**
 * A store that callers lock on and read from.
 */
public class Store {
}
