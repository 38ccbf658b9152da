package app.core;

/** The listener that GenericHandler's events (kinds 24 to 28) are handed to; they call nothing on it. */
public interface LifecycleEvent {
}
