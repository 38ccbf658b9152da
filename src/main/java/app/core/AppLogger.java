package app.core;

import java.util.logging.Logger;

/**
 * Exists only for the side effects of its static initializer.
 */
public final class AppLogger {
    static {
        // reading the field initializes the config class before the logger is looked up
        int level = LoggingConfig.level;
        Logger.getLogger(AppLogger.class.getName());
    }
}
