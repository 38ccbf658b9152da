package app.core;

/**
 * A request that a RequestHolder keeps until it is run.
 */
public interface PendingRequest {
}
