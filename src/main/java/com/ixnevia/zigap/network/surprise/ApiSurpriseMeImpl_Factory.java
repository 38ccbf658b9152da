/*
 * Supplies ApiSurpriseMeImpl instances to Dagger by pulling a SurpriseMeService from one provider
 * and handing it to the constructor through newInstance; create and the public constructor both
 * just store that provider.
 */
package com.ixnevia.zigap.network.surprise;

import app.core.ApiSurpriseMeImpl;
import javax.inject.Provider;
import app.core.SurpriseMeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiSurpriseMeImpl_Factory implements Factory<ApiSurpriseMeImpl> {
  private final Provider apiSurpriseMeProvider;

  public ApiSurpriseMeImpl_Factory(Provider apiSurpriseMeProvider) {
    this.apiSurpriseMeProvider = apiSurpriseMeProvider;
  }

  @Override
  public ApiSurpriseMeImpl get() {
    // Each call reads the provider again and constructs a new object; the cast from the raw
    // Provider throws ClassCastException if the provider returns anything that is not a
    // SurpriseMeService.
    return newInstance((SurpriseMeService) apiSurpriseMeProvider.get());
  }

  public static ApiSurpriseMeImpl_Factory create(
      Provider apiSurpriseMeProvider) {
    return new ApiSurpriseMeImpl_Factory(apiSurpriseMeProvider);
  }

  public static ApiSurpriseMeImpl newInstance(SurpriseMeService apiSurpriseMe) {
    return new ApiSurpriseMeImpl(apiSurpriseMe);
  }
}
