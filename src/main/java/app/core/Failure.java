/*
 * Wraps a Throwable as a failure value; toString shows the cause's message, so the cause must not
 * be null.
 */
package app.core;

public final class Failure extends MiscUtils {
    public final Throwable cause;

    public Failure(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
