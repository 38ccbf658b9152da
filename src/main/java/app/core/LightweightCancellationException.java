/*
 * Cancellation exception that skips stack capture, so the shared INSTANCE can be thrown cheaply
 * and repeatedly.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException{
    public static final LightweightCancellationException INSTANCE = new LightweightCancellationException();

    public LightweightCancellationException() {
        super();
    }

    @Override
    public Throwable fillInStackTrace() {
        // The Throwable constructor calls this, so the captured trace is replaced by the empty one
        // from the start.
        setStackTrace(StackTraces.EMPTY);
        return this;
    }
}
