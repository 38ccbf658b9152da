/*
 * Dagger factory for ApiSessionsImpl that keeps one provider and, on each get, passes its
 * ApiSessions value through newInstance to the constructor.
 */
package com.ixnevia.zigap.network.sessions;

import javax.inject.Provider;
import app.core.ApiSessions;
import app.core.ApiSessionsImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiSessionsImpl_Factory implements Factory<ApiSessionsImpl> {
  private final Provider apiSessionsProvider;

  public ApiSessionsImpl_Factory(Provider apiSessionsProvider) {
    this.apiSessionsProvider = apiSessionsProvider;
  }

  @Override
  public ApiSessionsImpl get() {
    // The cast is checked only at run time because the provider is raw, and repeated calls build
    // separate objects around whatever the provider returns.
    return newInstance((ApiSessions) apiSessionsProvider.get());
  }

  public static ApiSessionsImpl_Factory create(Provider apiSessionsProvider) {
    return new ApiSessionsImpl_Factory(apiSessionsProvider);
  }

  public static ApiSessionsImpl newInstance(ApiSessions apiSessions) {
    return new ApiSessionsImpl(apiSessions);
  }
}
