package app.core;

/**
 * The payload of a TimedValue.
 */
public interface TimedPayload {
}
