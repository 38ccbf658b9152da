package app.core;

/** media3's ListenerSet.Event under its R8 name: an event that is handed to each listener in turn. */
public interface EventConsumer extends androidx.media3.common.util.ListenerSet.Event {
}
