package app.core;

/** A packed long boxed as a value (an inline class's box, e.g. Compose's Offset). */
public final class PackedLong {
    public final long packedValue;

    public PackedLong(long packedValue) {
        this.packedValue = packedValue;
    }
}
