/*
 * Dagger factory for ApiProfileImpl: create wraps a provider, and get turns the ApiProfile it
 * yields into a new ApiProfileImpl through newInstance.
 */
package com.ixnevia.zigap.network.profile;

import javax.inject.Provider;
import app.core.ApiProfile;
import core.ApiProfileImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiProfileImpl_Factory implements Factory<ApiProfileImpl> {
  private final Provider apiProfileProvider;

  public ApiProfileImpl_Factory(Provider apiProfileProvider) {
    this.apiProfileProvider = apiProfileProvider;
  }

  @Override
  public ApiProfileImpl get() {
    // No instance is cached here, so two get calls give two objects, and a wrong type from the
    // provider throws ClassCastException at this cast.
    return newInstance((ApiProfile) apiProfileProvider.get());
  }

  public static ApiProfileImpl_Factory create(Provider apiProfileProvider) {
    return new ApiProfileImpl_Factory(apiProfileProvider);
  }

  public static ApiProfileImpl newInstance(ApiProfile apiProfile) {
    return new ApiProfileImpl(apiProfile);
  }
}
