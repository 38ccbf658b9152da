/*
 * Provides the ConnectivityInterceptor contributed by NetworkModule, with Singleton scope metadata
 * and the ApplicationContext qualifier on its Context. get() reads a Context from the provider and
 * passes it, with the stored module, to the static provideConnectivityInterceptor, which
 * constructs the interceptor and null-checks it.
 */
package com.ixnevia.zigap.di;

import javax.inject.Provider;

import app.core.ConnectivityInterceptor;
import app.core.NetworkModule;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
  /**
   * Fixed at construction and passed on every get() call.
   */
  private final NetworkModule module;

  /**
   * Resolved per get(), so each interceptor is built with the Context the provider returns at that
   * time.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return provideConnectivityInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideConnectivityInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityInterceptorFactory(module, contextProvider);
  }

  public static ConnectivityInterceptor provideConnectivityInterceptor(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null result into a NullPointerException before it can reach
    // injection sites.
    return Preconditions.checkNotNullFromProvides(new ConnectivityInterceptor(context));
  }
}
