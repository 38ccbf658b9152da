package app.core;

/**
 * The clock that crash-report settings are parsed against (Crashlytics' current-time provider); a
 * settings transform is handed it, and FeatureDispatcher's reads the system clock itself.
 */
public interface TimeProvider {
}
