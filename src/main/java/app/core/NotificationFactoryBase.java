package app.core;

/**
 * media3's default media notification provider under R8's name: the notification maker that
 * DelegatingHolder's provider wraps.
 */
public interface NotificationFactoryBase extends EventRecorder {
}
