package app.core;

/**
 * The type of a session event.
 */
public enum SessionEventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START
}
