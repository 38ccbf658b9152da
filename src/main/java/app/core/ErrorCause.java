package app.core;

/**
 * The cause of an error, with the message it shows.
 */
public class ErrorCause extends Exception {
    public ErrorCause(String message) {
        super(message);
    }
}
