package app.core;

/**
 * The shared store of defaults.
 */
public final class DefaultsStore {
}
