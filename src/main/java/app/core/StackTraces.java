package app.core;

/**
 * Shared stack traces.
 */
public final class StackTraces {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
