/*
 * Plugs into Retrofit as a call-adapter factory. Retrofit presents a suspending method declared to
 * answer ApiResult<T> as returning Call<ApiResult<T>>. For that type, get gives an adapter that
 * has the body converted to T and wraps each Call in ResultCall. ResultCall forwards every
 * call-control method to the wrapped Call and turns each HTTP response into a successful Response
 * holding an ApiResult, so the caller reads the outcome itself. INSTANCE is the one factory to
 * hand to Retrofit.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a service method answer {@link ApiResult}: a suspending method declared to return
 * ApiResult&lt;T&gt; gets the whole response, failed ones too, with its body converted to T.
 */
public final class ApiResultCallAdapterFactory extends CallAdapter.Factory {
    public static final ApiResultCallAdapterFactory INSTANCE = new ApiResultCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so the next factory
        // is tried; a raw Call has no type argument to read.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Call<Profile>, or an ApiResult with no type argument, falls through here too.
        if (getRawType(resultType) != ApiResult.class || !(resultType instanceof ParameterizedType)) {
            return null;
        }
        // For ApiResult<Profile> this is Profile, and responseType hands it to the converter, so
        // the body is parsed as Profile, not as ApiResult.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
        return new CallAdapter<Object, Call<ApiResult<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call<ApiResult<Object>> adapt(Call<Object> call) {
                return new ResultCall<>(call);
            }
        };
    }

    /** Answers every response, whatever its status, as a successful ApiResult. */
    static final class ResultCall<T> implements Call<ApiResult<T>> {
        private final Call<T> delegate;

        ResultCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<ApiResult<T>> execute() throws IOException {
            // A 404 comes back as a success holding an ApiResult built from that 404 response; an
            // IOException from the delegate still propagates.
            return Response.success(new ApiResult<>(this.delegate.execute()));
        }

        @Override
        public void enqueue(Callback<ApiResult<T>> callback) {
            this.delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // ResultCall.this is passed, not the delegate, so the callback sees the call
                    // it was enqueued on.
                    callback.onResponse(ResultCall.this, Response.success(new ApiResult<>(response)));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Only failures with no response, such as a lost connection, reach onFailure,
                    // so a suspending caller still gets those as exceptions.
                    callback.onFailure(ResultCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return this.delegate.isExecuted();
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public Call<ApiResult<T>> clone() {
            // The copy wraps a clone of the delegate, so it keeps the ApiResult wrapping and can
            // run again.
            return new ResultCall<>(this.delegate.clone());
        }

        @Override
        public Request request() {
            return this.delegate.request();
        }

        @Override
        public Timeout timeout() {
            return this.delegate.timeout();
        }
    }
}
