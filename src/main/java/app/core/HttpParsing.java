package app.core;

/** OkHttp's toNonNegativeInt (a directive's seconds: the default when absent or not a number, capped at Integer.MAX_VALUE). */
public final class HttpParsing {
    private HttpParsing() {
    }

    public static int toNonNegativeInt(int defaultValue, String value) {
        return okhttp3.internal.Util.toNonNegativeInt(value, defaultValue);
    }
}
