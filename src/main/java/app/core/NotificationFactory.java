package app.core;

/**
 * media3's media notification provider as a session service takes it (DelegatingHolder wraps one);
 * its calls are EventRecorder's.
 */
public interface NotificationFactory {
}
