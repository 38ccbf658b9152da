package app.core;

/** A value that a ValueReader could not read. */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }
}
