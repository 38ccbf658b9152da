package app.core;

/** The exception MusicPlayerUtils.checkValid throws for a failed check, with its message. */
public final class ValidationFailure extends Exception {
    private ValidationFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ValidationFailure create(Throwable cause, String message) {
        return new ValidationFailure(message, cause);
    }
}
