package io.sentry;

/**
 * The R8 name the app's code calls Sentry's ILogger by, with its R8 member names; each hands on
 * to ILogger.log.
 */
public interface J extends ILogger {
    default void p(SentryLevel level, String message, Object... args) {
        log(level, message, args);
    }

    default void i(SentryLevel level, String message, Throwable throwable) {
        log(level, message, throwable);
    }
}
