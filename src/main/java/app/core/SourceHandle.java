package app.core;

/**
 * The source a TimedSource reads from.
 */
public interface SourceHandle {
}
