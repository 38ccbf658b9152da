package app.core;

/**
 * The target a TimedSource is attached to.
 */
public interface Target {
}
