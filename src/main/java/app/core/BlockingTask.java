package app.core;

/**
 * A task that an ExclusiveOwnerSync runs while it owns its thread.
 */
public interface BlockingTask {
}
