package app.core;

/**
 * The configuration an OutputSink is made with.
 */
public interface SinkConfig {
}
