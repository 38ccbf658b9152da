package app.core;

/**
 * A value that a DataStore holds.
 */
public abstract class DataStoreResult {
}
