/*
 * Dagger factory that builds the AsrClient used for the event stream. provideSseOkHttpClient sets
 * a zero timeout and retry on connection failure on an OkHttpClientBuilder and adds the two fv0
 * interceptors, then constructs the client from that builder. get() supplies both interceptors
 * from their providers.
 */
package com.ixnevia.zigap.di;

import app.core.cw0;
import app.core.fv0;

import app.core.AsrClient;
import app.core.Duration;
import app.core.OkHttpClientBuilder;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "com.ixnevia.zigap.di.Qualifiers.HttpHeaderInterceptor", "com.ixnevia.zigap.di.Qualifiers.HttpLoggingInterceptor"})
@DaggerGenerated
public final class SseModule_ProvideSseOkHttpClientFactory implements Factory<AsrClient> {
    private final Provider httpHeaderInterceptorProvider;
    private final Provider httpLoggingInterceptorProvider;

    public SseModule_ProvideSseOkHttpClientFactory(Provider httpHeaderInterceptorProvider, Provider httpLoggingInterceptorProvider) {
        this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    public static SseModule_ProvideSseOkHttpClientFactory create(Provider httpHeaderInterceptorProvider, Provider httpLoggingInterceptorProvider) {
        return new SseModule_ProvideSseOkHttpClientFactory(httpHeaderInterceptorProvider, httpLoggingInterceptorProvider);
    }

    public static AsrClient provideSseOkHttpClient(fv0 httpHeaderInterceptor, fv0 httpLoggingInterceptor) {
        cw0.w(httpHeaderInterceptor, "httpHeaderInterceptor");
        cw0.w(httpLoggingInterceptor, "httpLoggingInterceptor");
        OkHttpClientBuilder b = new OkHttpClientBuilder();
        // The timeout is given in milliseconds, but with a value of 0 the unit has no effect on
        // the result.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        cw0.w(unit, "unit");
        // A zero timeout keeps the event stream open indefinitely
        b.timeout = Duration.of(0L, unit);
        b.retryOnConnectionFailure = true;
        // The header interceptor is added before the logging interceptor, and swapping these two
        // calls changes the order in which they are registered.
        b.addInterceptor(httpHeaderInterceptor);
        b.addInterceptor(httpLoggingInterceptor);
        // The client is built from the configured builder, so every setting has to be made before
        // this line.
        return Preconditions.checkNotNullFromProvides(new AsrClient(b));
    }

    @Override
    public AsrClient get() {
        // The providers are untyped, so a provider that returns something other than fv0 fails
        // here with ClassCastException.
        return provideSseOkHttpClient((fv0) this.httpHeaderInterceptorProvider.get(), (fv0) this.httpLoggingInterceptorProvider.get());
    }
}
