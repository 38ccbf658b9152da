package app.core;

/**
 * The base of the app's exceptions that carry only a message.
 */
public class ExceptionBase extends RuntimeException {
    public ExceptionBase(String message) {
        super(message);
    }
}
