/*
 * Unchecked wrapper that carries an IOException as its cause, in one final field and one
 * reassignable field.
 */
package app.core;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public final IOException cause;
    public IOException pendingCause;

    public IoRuntimeException(IOException exception) {
        super(exception);
        this.cause = exception;
        this.pendingCause = exception;
    }
}
