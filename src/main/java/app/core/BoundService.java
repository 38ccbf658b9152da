package app.core;

/**
 * A service that a ServiceBinder2 hands to the clients that bind to it.
 */
public interface BoundService {
}
