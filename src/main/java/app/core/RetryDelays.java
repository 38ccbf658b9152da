package app.core;

/**
 * The delays, in milliseconds, between a retried action's attempts: each doubles the one before.
 */
public final class RetryDelays {
    public static final long[] DELAYS = {1000L, 2000L, 4000L, 8000L, 16000L};
}
