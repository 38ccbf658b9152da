package app.core;

/** Compose's throwIllegalArgumentException for constraints that can't be built. */
public final class ConstraintErrors {
    private ConstraintErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
