/*
 * Makes ApiShareImpl objects for Dagger from the ApiShare yielded by a held provider, with
 * newInstance as the one constructor call.
 */
package com.ixnevia.zigap.network.share;

import javax.inject.Provider;
import app.core.ApiShare;
import app.core.ApiShareImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiShareImpl_Factory implements Factory<ApiShareImpl> {
  private final Provider apiShareProvider;

  public ApiShareImpl_Factory(Provider apiShareProvider) {
    this.apiShareProvider = apiShareProvider;
  }

  @Override
  public ApiShareImpl get() {
    // Every call repeats the lookup and allocates a new object, and the provider must yield an
    // ApiShare or the cast throws.
    return newInstance((ApiShare) apiShareProvider.get());
  }

  public static ApiShareImpl_Factory create(Provider apiShareProvider) {
    return new ApiShareImpl_Factory(apiShareProvider);
  }

  public static ApiShareImpl newInstance(ApiShare apiShare) {
    return new ApiShareImpl(apiShare);
  }
}
