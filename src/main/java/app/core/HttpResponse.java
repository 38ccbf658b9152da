package app.core;

import okhttp3.ResponseBody;

/**
 * A server's answer to one call: the HTTP response (raw, also named rawResponse), its status code
 * and the parsed body (body, also named data), or the error body when the status is not 2xx.
 */
public class HttpResponse {
    public final Response2 raw;
    public final Response2 rawResponse;
    public final int status;
    public final Object body;
    public final Object data;
    public final ResponseBody errorBody;

    public HttpResponse(retrofit2.Response<?> response) {
        this.raw = new Response2(response.raw());
        this.rawResponse = this.raw;
        this.status = response.code();
        this.body = response.body();
        this.data = this.body;
        this.errorBody = response.errorBody();
    }

    public final boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public final int code() {
        return status;
    }
}
