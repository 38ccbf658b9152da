package app.core;

/** The velocity tracker's polynomial fit refusing its input (Compose's throwIllegalArgumentException). */
public final class FitErrors {
    private FitErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
