/*
 * Gathers OkHttp client settings in public fields and an interceptor list, then builds a new
 * OkHttp builder from them. Each okHttp() call reads the values current at that moment, so later
 * changes affect only later builders.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Settings of an OkHttp client for streams and downloads: read timeout in milliseconds (0 none). */
public final class OkHttpClientBuilder {
    public int timeout = 10_000;
    public boolean retryOnConnectionFailure = true;
    public boolean followRedirects = true;
    private final List<fv0> interceptors = new ArrayList<>();

    public OkHttpClientBuilder addInterceptor(fv0 interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    okhttp3.OkHttpClient.Builder okHttp() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .followRedirects(followRedirects);
        // Interceptors are added in the order addInterceptor received them, and OkHttp runs them
        // in that order.
        for (fv0 interceptor : interceptors) builder.addInterceptor(interceptor);
        return builder;
    }
}
