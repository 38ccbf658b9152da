/*
 * A checked exception that keeps the wrapped exception as its cause and carries an ErrorInfo
 * value.
 */
package app.core;

public final class ErrorWrapperException extends Exception {
    public final ErrorInfo errorInfo;

    public ErrorWrapperException(Exception exc, ErrorInfo errorInfo) {
        super(exc);
        this.errorInfo = errorInfo;
    }
}
