package app.core;

/**
 * The answer of a Retrofit service call as the services declare it (ApiResult&lt;T&gt;); see
 * {@link HttpResponse}.
 */
public final class ApiResult<T> extends HttpResponse {
    public ApiResult(retrofit2.Response<T> response) {
        super(response);
    }

    /** The parsed body, as Retrofit's Response.body() gives it (null when the call was refused). */
    @SuppressWarnings("unchecked")
    public T body() {
        return (T) body;
    }
}
