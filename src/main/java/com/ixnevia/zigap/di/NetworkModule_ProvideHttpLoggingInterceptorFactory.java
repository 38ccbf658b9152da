/*
 * Provides the fv0 bound under the HttpLoggingInterceptor qualifier, the first interceptor
 * NetworkModule_ProvideHttpClientFactory registers on its builder.
 */
package com.ixnevia.zigap.di;

import app.core.fv0;
import app.core.wp0;

import app.core.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixnevia.zigap.di.Qualifiers.HttpLoggingInterceptor")
@DaggerGenerated
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<fv0> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public fv0 get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static fv0 provideHttpLoggingInterceptor(NetworkModule instance) {
    // Returned where fv0 is expected, so wp0 must be an fv0 subtype for this to compile.
    wp0 loggingInterceptor = new wp0();
    // Field b is set to 1 before the instance leaves the method, so every injection site receives
    // it already configured; a new wp0 is created per call.
    loggingInterceptor.b = 1;
    return Preconditions.checkNotNullFromProvides(loggingInterceptor);
  }
}
