package app.core;

/**
 * The callback a log service calls for a registered topic.
 */
public interface TopicCallback {
}
