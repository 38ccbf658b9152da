package app.core;

/** OkHttp's shared constants (okhttp3.internal.Util): its name for threads, and the empty byte array. */
public final class HttpUtils {
    public static final String NAME = "OkHttp";
    public static final byte[] EMPTY_BYTE_ARRAY = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;

    private HttpUtils() {
    }
}
