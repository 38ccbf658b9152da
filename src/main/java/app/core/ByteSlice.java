/*
 * Final pairing of a byte array with an int index; array contents stay mutable.
 */
package app.core;

public final class ByteSlice {
    public final byte[] data;
    public final int index;

    public ByteSlice(byte[] data, int index) {
        this.data = data;
        this.index = index;
    }
}
