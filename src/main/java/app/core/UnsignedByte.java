/*
 * Wraps one byte and treats it as unsigned, from 0 to 255, for ordering and printing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        byte own = this.value;
        // Masking with 255 makes byte -1 compare as 255, so it sorts after 1.
        return Intrinsics.compare(own & 255, other & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedByte) || this.value != ((UnsignedByte) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the signed byte value, which still agrees with equals since both use the raw
        // byte.
        return this.value;
    }

    @Override
    public final String toString() {
        // Prints the unsigned value, so byte -1 is shown as "255".
        return String.valueOf(this.value & 255);
    }
}
