package app.core;

/**
 * The answer of a Retrofit service call as the services declare it (ApiResult&lt;T&gt;); see
 * {@link HttpResponse}.
 */
public final class ApiResult<T> extends HttpResponse {
    public ApiResult(retrofit2.Response<T> response) {
        super(response);
    }
}
