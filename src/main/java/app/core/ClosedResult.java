package app.core;

/** A channel's result once it is closed: a failure, with the cause it was closed with (null when closed normally). */
public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
