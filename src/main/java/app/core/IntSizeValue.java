package app.core;

/** A packed integer size (Compose's IntSize: width high, height low) kept as an object. */
public final class IntSizeValue {
    public final long packedValue;

    public IntSizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Two packed sizes are the same size. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
