/*
 * Wraps a StaticLayout setup failure, prefixing its message and keeping the cause.
 */
package app.core;

public final class StaticLayoutException extends Exception {
    public StaticLayoutException(Exception exc) {
        super("Error thrown initializing StaticLayout " + exc.getMessage(), exc);
    }
}
