package app.core;

/**
 * An entry of a UsageTracker.
 */
public interface UsageEntry {
}
