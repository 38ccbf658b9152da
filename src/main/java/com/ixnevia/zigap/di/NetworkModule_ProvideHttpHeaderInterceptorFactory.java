/*
 * Provides the fv0 bound under the HttpHeaderInterceptor qualifier, which
 * NetworkModule_ProvideHttpClientFactory receives as its second interceptor argument.
 */
package com.ixnevia.zigap.di;

import app.core.fv0;

import app.core.HeaderInterceptor;
import app.core.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixnevia.zigap.di.Qualifiers.HttpHeaderInterceptor")
@DaggerGenerated
public final class NetworkModule_ProvideHttpHeaderInterceptorFactory implements Factory<fv0> {
  /**
   * The module given at construction; it is forwarded into every HeaderInterceptor this factory
   * builds.
   */
  private final NetworkModule module;

  public NetworkModule_ProvideHttpHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public fv0 get() {
    return provideHttpHeaderInterceptor(module);
  }

  public static NetworkModule_ProvideHttpHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpHeaderInterceptorFactory(module);
  }

  public static fv0 provideHttpHeaderInterceptor(NetworkModule instance) {
    // The NetworkModule instance itself goes into the HeaderInterceptor constructor, so each
    // interceptor is built against the same module the factory was created with; a new one is made
    // per call.
    return Preconditions.checkNotNullFromProvides(new HeaderInterceptor(instance));
  }
}
