package io.sentry.android.okhttp;

import java.io.IOException;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for Sentry's OkHttp integration (sentry-android-okhttp / sentry-okhttp): no served
 * version of it matches the Sentry core the app runs on (7.22.5), and the served ones fail on it
 * with NoSuchMethodError. Each call is passed on and noted as an HTTP breadcrumb on the real
 * Sentry core, as the integration does.
 */
public final class SentryOkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Sentry.addBreadcrumb(Breadcrumb.http(request.url().toString(), request.method(), response.code()));
        return response;
    }
}
