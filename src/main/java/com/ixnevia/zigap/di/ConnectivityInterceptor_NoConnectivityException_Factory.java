/*
 * Creates NoConnectivityException objects through Dagger: get() fetches a Context, and newInstance
 * passes it to the exception's constructor, giving a fresh object per call with no scope recorded.
 */
package com.ixnevia.zigap.di;

import javax.inject.Provider;

import app.core.NoConnectivityException;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityInterceptor_NoConnectivityException_Factory implements Factory<NoConnectivityException> {
  /**
   * Read on each get(), so every exception is built with the Context current at that call.
   */
  private final Provider<Context> contextProvider;

  public ConnectivityInterceptor_NoConnectivityException_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoConnectivityException get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityInterceptor_NoConnectivityException_Factory create(
      Provider<Context> contextProvider) {
    return new ConnectivityInterceptor_NoConnectivityException_Factory(contextProvider);
  }

  public static NoConnectivityException newInstance(Context context) {
    // The exception is only constructed and returned here, never thrown; callers decide whether to
    // throw it.
    return new NoConnectivityException(context);
  }
}
