/*
 * Dagger factory that makes ApiRefreshTokenImpl objects from a RefreshTokenApi: the constructor
 * stores a provider, get fetches and casts its value, and newInstance wraps it.
 */
package com.ixnevia.zigap.network.refresh_token;

import javax.inject.Provider;
import core.ApiRefreshTokenImpl;
import app.core.RefreshTokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiRefreshTokenImpl_Factory implements Factory<ApiRefreshTokenImpl> {
  private final Provider apiRefreshTokenProvider;

  public ApiRefreshTokenImpl_Factory(Provider apiRefreshTokenProvider) {
    this.apiRefreshTokenProvider = apiRefreshTokenProvider;
  }

  @Override
  public ApiRefreshTokenImpl get() {
    // Because the provider field is raw, a mismatched binding shows up only here as a
    // ClassCastException, and every call returns a distinct instance.
    return newInstance((RefreshTokenApi) apiRefreshTokenProvider.get());
  }

  public static ApiRefreshTokenImpl_Factory create(Provider apiRefreshTokenProvider) {
    return new ApiRefreshTokenImpl_Factory(apiRefreshTokenProvider);
  }

  public static ApiRefreshTokenImpl newInstance(RefreshTokenApi apiRefreshToken) {
    return new ApiRefreshTokenImpl(apiRefreshToken);
  }
}
