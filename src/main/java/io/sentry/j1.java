package io.sentry;

/**
 * The R8 name the app's code calls Sentry's SentryLevel by: its constants are SentryLevel's.
 */
public final class j1 {
    public static final SentryLevel DEBUG = SentryLevel.DEBUG;
    public static final SentryLevel INFO = SentryLevel.INFO;
    public static final SentryLevel WARNING = SentryLevel.WARNING;
    public static final SentryLevel ERROR = SentryLevel.ERROR;
    public static final SentryLevel FATAL = SentryLevel.FATAL;

    private j1() {
    }
}
