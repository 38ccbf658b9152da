/*
 * Wraps a short that orders and prints as an unsigned value from 0 to 65535.
 */
package app.core;

public final class UnsignedShortKey implements Comparable {

    public final short value;

    public UnsignedShortKey(short s) {
        this.value = s;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        // Masking with 65535 makes (short) -1 compare as 65535, above 1. equals and hashCode use
        // the raw short, which agrees because masking keeps distinct shorts distinct.
        return Intrinsics.compare(this.value & 65535, ((UnsignedShortKey) o).value & 65535);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedShortKey) {
            return this.value == ((UnsignedShortKey) obj).value;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value & 65535);
    }
}
