/*
 * Retries a request through the OkHttp chain whenever proceeding throws an IOException.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends a request again, up to maxRetries more times, when the connection fails. */
public final class RetryInterceptor implements fv0 {
    public final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // With maxRetries 2, attempts 0, 1 and 2 run, so there are three tries in all; the
                // third failure is rethrown, as is any failure on a canceled call.
                if (attempt >= maxRetries || chain.call().isCanceled()) throw e;
            }
        }
    }
}
