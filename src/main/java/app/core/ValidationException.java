/*
 * BitmapDecodeFailure subtype; the one-argument form passes a null cause, false and code 1.
 */
package app.core;

public final class ValidationException extends BitmapDecodeFailure {

    public ValidationException(String message) {
        super(message, null, false, 1);
    }

    public ValidationException(String message, RuntimeException cause, boolean flag, int code) {
        super(message, cause, flag, code);
    }
}
