/*
 * Assembles the c61 client from a b61 builder: a zJ spec derived from zJ.e is restricted to two
 * protocol versions, three builder fields get durations in seconds, the spec list is installed,
 * and four interceptors are registered before the builder is wrapped in a new c61. The two fv0
 * arguments share one type and are told apart only by their qualifiers.
 */
package com.ixnevia.zigap.di;

import app.core.G22;
import app.core.UW1;
import app.core.b61;
import app.core.c61;
import app.core.cw0;
import app.core.eE;
import app.core.fv0;
import javax.inject.Provider;
import app.core.yJ;
import app.core.zJ;

import app.core.NetworkModule;
import app.core.RetryInterceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.sentry.android.okhttp.SentryOkHttpInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.ixnevia.zigap.di.Qualifiers.HttpLoggingInterceptor",
    "com.ixnevia.zigap.di.Qualifiers.HttpHeaderInterceptor",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class NetworkModule_ProvideHttpClientFactory implements Factory<c61> {
  private final NetworkModule module;

  // Same type as httpHeaderInterceptorProvider; swapping the two constructor arguments would still
  // compile but change which interceptor is registered first.
  private final Provider<fv0> httpLoggingInterceptorProvider;

  private final Provider<fv0> httpHeaderInterceptorProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<fv0> httpLoggingInterceptorProvider,
      Provider<fv0> httpHeaderInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public c61 get() {
    return provideHttpClient(module, httpLoggingInterceptorProvider.get(), httpHeaderInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<fv0> httpLoggingInterceptorProvider,
      Provider<fv0> httpHeaderInterceptorProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, httpLoggingInterceptorProvider, httpHeaderInterceptorProvider, contextProvider);
  }

  public static c61 provideHttpClient(NetworkModule instance,
      fv0 httpLoggingInterceptor, fv0 httpHeaderInterceptor,
      Context context) {
    // Connection spec limited to TLS 1.3 and TLS 1.2
    yJ specBuilder = new yJ(zJ.e);
    specBuilder.f(UW1.TLS_1_3, UW1.TLS_1_2);
    zJ spec = specBuilder.a();
    b61 builder = new b61();
    TimeUnit unit = TimeUnit.SECONDS;
    // G22.b converts each amount with TimeUnit.SECONDS: y receives 30, x and z receive 15.
    builder.y = G22.b(30L, unit);
    builder.x = G22.b(15L, unit);
    builder.z = G22.b(15L, unit);
    // The list holds the restricted spec first and zJ.f second.
    List specs = eE.a0(new zJ[]{spec, zJ.f});
    // builder.C is cleared unless cw0.h(specs, builder.r) holds; this check must run before the
    // next line overwrites builder.r, because it compares against the previous value.
    if (!cw0.h(specs, builder.r)) {
      builder.C = null;
    }
    builder.r = G22.y(specs);
    // Registered in order: logging, header, RetryInterceptor built with 2, then
    // SentryOkHttpInterceptor; reordering these calls changes the order b61 holds them in.
    builder.a(httpLoggingInterceptor);
    builder.a(httpHeaderInterceptor);
    builder.a(new RetryInterceptor(2));
    builder.a(new SentryOkHttpInterceptor());
    return Preconditions.checkNotNullFromProvides(new c61(builder));
  }
}
