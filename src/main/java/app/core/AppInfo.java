package app.core;

/**
 * The app's information that a session event records.
 */
public interface AppInfo {
}
