package app.core;

/** The hash of a packed Compose colour (ULong's hashCode). */
public final class LongHasher {
    private LongHasher() {
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
