/*
 * Exception carrying an integer code, passing the code, an optional message and the cause to
 * ErrorCodeException.
 */
package app.core;

public class CodedException extends ErrorCodeException {
    public CodedException(int code, Throwable cause) {
        super(code, cause);
    }

    public CodedException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
