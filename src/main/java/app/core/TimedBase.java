package app.core;

/**
 * The base of holders of a time.
 */
public abstract class TimedBase {
}
