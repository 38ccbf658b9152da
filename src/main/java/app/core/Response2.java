package app.core;

/**
 * The HTTP response under an {@link ApiResult}: status code, message and headers of the raw
 * OkHttp response, read as fields.
 */
public final class Response2 {
    public final okhttp3.Response raw;
    public final int code;
    public final String message;
    public final okhttp3.Headers headers;

    public Response2(okhttp3.Response raw) {
        this.raw = raw;
        this.code = raw.code();
        this.message = raw.message();
        this.headers = raw.headers();
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String header(String name) {
        return raw.header(name);
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
