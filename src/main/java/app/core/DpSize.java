/*
 * Holds two float dimensions packed into one long. Equality, hashing and printing all work from
 * that single value, and the static helpers unpack either half.
 */
package app.core;

public final class DpSize {
    public final long packedSize;

    public DpSize(long packedSize) {
        this.packedSize = packedSize;
    }

    // Low 32 bits hold one dimension's float bits.
    public static final float unpackWidth(long packedSize) {
        int width = (int) (packedSize & 4294967295L);
        return Float.intBitsToFloat(width);
    }

    public boolean equals(Object dpSize) {
        if (dpSize instanceof DpSize) {
            return this.packedSize == ((DpSize) dpSize).packedSize;
        }
        return false;
    }

    public int hashCode() {
        // Folds the high half into the low half, as Long.hashCode does, so equal packed values get
        // equal hashes.
        return (int) (this.packedSize ^ (this.packedSize >>> 32));
    }

    public String toString() {
        // This one packed value is printed as unspecified instead of being unpacked.
        if (this.packedSize == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        // The high half is printed before the low half, each formatted by IZ.b.
        return IZ.b(unpackHeight(this.packedSize)) + " x " + IZ.b(unpackWidth(this.packedSize));
    }

    // High 32 bits hold the other dimension's float bits.
    public static final float unpackHeight(long packedSize) {
        int height = (int) (packedSize >> 32);
        return Float.intBitsToFloat(height);
    }
}
