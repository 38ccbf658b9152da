/*
 * Builds ConnectivityInterceptor objects for Dagger by passing a Context from the held provider to
 * the interceptor's constructor; the empty ScopeMetadata records no scope, and get() makes a new
 * interceptor on every call.
 */
package com.ixnevia.zigap.di;

import javax.inject.Provider;

import app.core.ConnectivityInterceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
  /**
   * Queried once per get(), so each interceptor gets whatever Context the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public ConnectivityInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityInterceptor_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityInterceptor_Factory(contextProvider);
  }

  /**
   * Plain constructor call with no null check, unlike the module-provided variants.
   */
  public static ConnectivityInterceptor newInstance(Context context) {
    return new ConnectivityInterceptor(context);
  }
}
