package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The platform defaults of the app's Retrofit: its call adapter answers a service call declared to
 * return ApiResult&lt;T&gt; with the whole response, a failed status included, as Retrofit does for
 * Response&lt;T&gt;. Retrofit adds its other defaults itself.
 */
public final class RetrofitDefaults extends CallAdapter.Factory {
    public static final PlatformKey key = null;
    public static final RetrofitDefaults platform = new RetrofitDefaults();

    public List<CallAdapter.Factory> defaultCallAdapters(PlatformKey callbackExecutor) {
        return Collections.singletonList(this);
    }

    public List<retrofit2.Converter.Factory> defaultConverters() {
        return Collections.emptyList();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) return null;
        Type result = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(result) != ApiResult.class || !(result instanceof ParameterizedType)) return null;
        Type body = getParameterUpperBound(0, (ParameterizedType) result);
        return new CallAdapter<Object, Call<ApiResult<Object>>>() {
            @Override
            public Type responseType() {
                return body;
            }

            @Override
            public Call<ApiResult<Object>> adapt(Call<Object> call) {
                return new ApiResultCall(call);
            }
        };
    }

    /** A call whose answer is always the ApiResult of the response, whatever its status. */
    private static final class ApiResultCall implements Call<ApiResult<Object>> {
        private final Call<Object> call;

        ApiResultCall(Call<Object> call) {
            this.call = call;
        }

        @Override
        public Response<ApiResult<Object>> execute() throws IOException {
            Response<Object> response = call.execute();
            return Response.success(new ApiResult<>(response), response.raw());
        }

        @Override
        public void enqueue(Callback<ApiResult<Object>> callback) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, Response<Object> response) {
                    callback.onResponse(ApiResultCall.this, Response.success(new ApiResult<>(response), response.raw()));
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    callback.onFailure(ApiResultCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<ApiResult<Object>> clone() {
            return new ApiResultCall(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
