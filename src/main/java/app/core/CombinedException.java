package app.core;

/**
 * Two throwables that happened together: the first, with the second added as suppressed.
 */
public final class CombinedException extends RuntimeException {
    public CombinedException(Throwable first, Throwable second) {
        super(first.getMessage(), first);
        addSuppressed(second);
    }
}
