/*
 * Abstract unchecked base exception whose two constructors pass a message, and optionally a cause,
 * straight to RuntimeException.
 */
package app.core;

public abstract class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
