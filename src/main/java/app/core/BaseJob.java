package app.core;

/**
 * The base of the app's background jobs; it adds nothing of its own.
 */
public abstract class BaseJob {
}
