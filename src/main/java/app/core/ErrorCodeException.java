package app.core;

/**
 * An exception that carries an error code with its cause.
 */
public class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public ErrorCodeException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
