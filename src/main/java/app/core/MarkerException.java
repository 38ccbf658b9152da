package app.core;

/**
 * An exception that only marks a state (it has no stack trace).
 */
public final class MarkerException extends RuntimeException {
    public final int kind;

    public MarkerException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
