/*
 * Formats bytes and longs as lowercase hexadecimal into char arrays the caller supplies. It uses
 * lookup tables that the static initializer fills once. HEX_VALID marks which char codes are
 * lowercase hex digits.
 */
package app.core;

import java.util.Arrays;

public abstract class HexUtils {
    public static final char[] HEX_CHARS;
    public static final boolean[] HEX_VALID;

    public static void appendHexByte(byte value, char[] target, int offset) {
        // Masking turns the signed byte into 0..255, so a byte of -1 indexes 255 and writes "ff".
        // A byte of 0x3C indexes 60, so HEX_CHARS[60] gives '3' and HEX_CHARS[316] gives 'c'.
        int index = value & 255;
        target[offset] = HexUtils.HEX_CHARS[index];
        target[offset + 1] = HexUtils.HEX_CHARS[index + 256];
    }

    /**
     * Writes 16 digits, most significant byte first, into target[offset] through target[offset +
     * 15]. Without that much room the array access throws ArrayIndexOutOfBoundsException.
     */
    public static void appendHexLong(long value, char[] target, int offset) {
        HexUtils.appendHexByte(((byte)(((int)((value >> 56) & 255)))), target, offset);
        HexUtils.appendHexByte(((byte)(((int)((value >> 48) & 255)))), target, offset + 2);
        HexUtils.appendHexByte(((byte)(((int)((value >> 40) & 255)))), target, offset + 4);
        HexUtils.appendHexByte(((byte)(((int)((value >> 32) & 255)))), target, offset + 6);
        HexUtils.appendHexByte(((byte)(((int)((value >> 24) & 255)))), target, offset + 8);
        HexUtils.appendHexByte(((byte)(((int)((value >> 16) & 255)))), target, offset + 10);
        HexUtils.appendHexByte(((byte)(((int)((value >> 8) & 255)))), target, offset + 12);
        HexUtils.appendHexByte(((byte)(((int)(value & 255)))), target, offset + 14);
    }

    static {
        // First half holds the high nibble digit of each byte, second half the low nibble digit.
        char[] hexChars = new char[512];
        for (int i = 0; i < 256; i++) {
            hexChars[i] = "0123456789abcdef".charAt(i >>> 4);
            hexChars[i | 0x100] = "0123456789abcdef".charAt(i & 0xf);
        }
        HEX_CHARS = hexChars;
        byte[] reverse = new byte[128];
        Arrays.fill(reverse, ((byte)-1));
        for (int i = 0; i < 16; i++) {
            reverse["0123456789abcdef".charAt(i)] = ((byte)i);
        }
        boolean[] valid = new boolean[65535];
        for (int i = 0; i < 65535; i++) {
            // Only codes 48 to 57 ('0' to '9') and 97 to 102 ('a' to 'f') are marked valid, so
            // uppercase hex letters count as invalid.
            valid[i] = 48 <= i && i <= 57 || 97 <= i && i <= 102;
        }
        HEX_VALID = valid;
    }
}
