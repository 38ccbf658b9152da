/*
 * Creates ApiReferralCodeImpl objects for Dagger, with get reading an ApiReferralCode from the
 * held provider and newInstance running the constructor.
 */
package com.ixnevia.zigap.network.referralcode;

import javax.inject.Provider;
import app.core.ApiReferralCode;
import app.core.ApiReferralCodeImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiReferralCodeImpl_Factory implements Factory<ApiReferralCodeImpl> {
  private final Provider apiReferralCodeProvider;

  public ApiReferralCodeImpl_Factory(Provider apiReferralCodeProvider) {
    this.apiReferralCodeProvider = apiReferralCodeProvider;
  }

  @Override
  public ApiReferralCodeImpl get() {
    // Fetches again on each call and never caches, and the cast throws ClassCastException if the
    // provider gives another type.
    return newInstance((ApiReferralCode) apiReferralCodeProvider.get());
  }

  public static ApiReferralCodeImpl_Factory create(Provider apiReferralCodeProvider) {
    return new ApiReferralCodeImpl_Factory(apiReferralCodeProvider);
  }

  /**
   * Static entry point for code that already has the dependency and needs no provider.
   */
  public static ApiReferralCodeImpl newInstance(ApiReferralCode apiReferralCode) {
    return new ApiReferralCodeImpl(apiReferralCode);
  }
}
