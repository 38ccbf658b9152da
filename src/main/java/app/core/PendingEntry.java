package app.core;

/**
 * An entry that a suspended task keeps while it waits.
 */
public interface PendingEntry {
}
