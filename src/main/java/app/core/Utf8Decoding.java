package app.core;

/**
 * The per-sequence steps of UiHelpers.decodeUtf8Slice: each checks a one-, two-, three- or
 * four-byte UTF-8 sequence and writes its char(s) into the output array, rejecting overlong
 * forms, bad continuation bytes, surrogates and code points past U+10FFFF.
 */
public final class Utf8Decoding {
    private Utf8Decoding() {
    }

    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    public static void handleTwoBytes(byte first, byte second, char[] chars, int index)
            throws InvalidBufferException {
        // Leads 0xC0 and 0xC1 would only encode values below 0x80 (overlong).
        if (first < (byte) 0xC2 || !isContinuation(second)) {
            throw InvalidBufferException.invalidUtf8();
        }
        chars[index] = (char) (((first & 0x1F) << 6) | (second & 0x3F));
    }

    public static void handleThreeBytes(byte first, byte second, byte third, char[] chars, int index)
            throws InvalidBufferException {
        if (!isContinuation(second) || !isContinuation(third)
                // 0xE0 needs a second byte of at least 0xA0 (else overlong); 0xED must stay
                // below 0xA0 (else a surrogate).
                || (first == (byte) 0xE0 && (second & 0xFF) < 0xA0)
                || (first == (byte) 0xED && (second & 0xFF) >= 0xA0)) {
            throw InvalidBufferException.invalidUtf8();
        }
        chars[index] = (char) (((first & 0x0F) << 12) | ((second & 0x3F) << 6) | (third & 0x3F));
    }

    public static void handleFourBytes(byte first, byte second, byte third, byte fourth, char[] chars, int index)
            throws InvalidBufferException {
        // Leads past 0xF4 would start a code point beyond U+10FFFF.
        if ((first & 0xFF) > 0xF4 || !isContinuation(second) || !isContinuation(third) || !isContinuation(fourth)) {
            throw InvalidBufferException.invalidUtf8();
        }
        int codePoint = ((first & 0x07) << 18) | ((second & 0x3F) << 12) | ((third & 0x3F) << 6) | (fourth & 0x3F);
        // Four bytes must carry a supplementary code point, no more than U+10FFFF.
        if (codePoint < 0x10000 || codePoint > 0x10FFFF) {
            throw InvalidBufferException.invalidUtf8();
        }
        chars[index] = Character.highSurrogate(codePoint);
        chars[index + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean isContinuation(byte b) {
        return (b & 0xC0) == 0x80;
    }
}
