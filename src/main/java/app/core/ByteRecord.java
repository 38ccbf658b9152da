/*
 * Immutable holder pairing an integer type and a compressed flag with two byte arrays, stored
 * exactly as passed without copying.
 */
package app.core;

public final class ByteRecord {
    public final boolean compressed;
    public final byte[] secondary;
    public final byte[] primary;
    public final int type;

    public ByteRecord(int type, boolean compressed, byte[] primary, byte[] secondary) {
        this.type = type;
        this.compressed = compressed;
        this.primary = primary;
        this.secondary = secondary;
    }
}
