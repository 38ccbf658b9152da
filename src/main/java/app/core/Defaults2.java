package app.core;

/**
 * The default instance of a DefaultInstance.
 */
public final class Defaults2 {
}
