/*
 * Application exception that hands its message string straight to AppException.
 */
package app.core;

public final class ExceptionWithMessage extends AppException {

    public ExceptionWithMessage(String str) {
        super(str);
    }
}
