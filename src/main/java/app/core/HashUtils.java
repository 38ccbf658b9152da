package app.core;

/** R8's merged hashing helpers of Compose's generated hashCode methods; the member its callers use. */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a generated hashCode: the running hash plus a packed colour's (a ULong's) hash, times {@code multiplier}. */
    public static int mix(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
