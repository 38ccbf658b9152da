/*
 * Unchecked exception taking a message and an optional cause, both passed straight to
 * RuntimeException.
 */
package app.core;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String str, Throwable cause) {
        super(str, cause);
    }
}
