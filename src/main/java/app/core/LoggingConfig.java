package app.core;

/**
 * The log level of the app's java.util.logging loggers.
 */
public final class LoggingConfig {
    public static final int level = java.util.logging.Level.INFO.intValue();
}
