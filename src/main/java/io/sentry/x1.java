package io.sentry;

/**
 * The R8 name the app's code calls Sentry's SentryOptions by, as far as the replay encoder reads it
 * (SwitchTask, case 19): its logger, under R8's method names.
 */
public final class x1 {
    public final SentryOptions options;

    public x1(SentryOptions options) {
        this.options = options;
    }

    public Logger getLogger() {
        return new Logger(options.getLogger());
    }

    /** Sentry's ILogger: p logs a message, i a message with its throwable. */
    public static final class Logger {
        private final ILogger logger;

        Logger(ILogger logger) {
            this.logger = logger;
        }

        public void p(SentryLevel level, String message) {
            logger.log(level, message);
        }

        public void i(SentryLevel level, String message, Throwable throwable) {
            logger.log(level, message, throwable);
        }
    }
}
