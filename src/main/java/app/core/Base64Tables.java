package app.core;

public abstract class Base64Tables {

    /**
     * Standard Base64 alphabet as UTF-8 bytes, where index n is the character for 6-bit value n.
     */
    public static final byte[] BASE64_ALPHABET;

    static {
        CoroutineDispatchers coroutineDispatchers = CoroutineDispatchers.DEFAULT;
        BASE64_ALPHABET = okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is encoded too, but its result is not kept.
        okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
