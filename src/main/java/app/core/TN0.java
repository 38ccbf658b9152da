package app.core;

/**
 * The base of the sources that S0 wraps.
 */
public abstract class TN0 {
}
