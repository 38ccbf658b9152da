package app.core;

/** A recorded picture that can't be read. */
public final class ParserException extends Exception {
    public ParserException(String message) {
        super(message);
    }
}
