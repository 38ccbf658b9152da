package app.core;

/**
 * The failure a future is finished with when finishing it failed (Guava's AbstractFuture.Failure).
 */
public final class FailureDetail extends Throwable {
    public final int kind;

    public FailureDetail(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
