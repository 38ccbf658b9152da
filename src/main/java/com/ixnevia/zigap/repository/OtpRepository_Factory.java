/*
 * Creates OtpRepository objects around an ApiSendOtpImpl taken from a provider. get() is the
 * injection path, and the static newInstance builds one directly without a provider.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiSendOtpImpl;
import app.core.OtpRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OtpRepository_Factory implements Factory<OtpRepository> {
  private final Provider apiSendOtpImplProvider;

  public OtpRepository_Factory(Provider apiSendOtpImplProvider) {
    this.apiSendOtpImplProvider = apiSendOtpImplProvider;
  }

  @Override
  public OtpRepository get() {
    // No instance is kept between calls; the cast fails with ClassCastException if the provider
    // returns something other than an ApiSendOtpImpl.
    return newInstance((ApiSendOtpImpl) apiSendOtpImplProvider.get());
  }

  public static OtpRepository_Factory create(Provider apiSendOtpImplProvider) {
    return new OtpRepository_Factory(apiSendOtpImplProvider);
  }

  public static OtpRepository newInstance(ApiSendOtpImpl apiSendOtpImpl) {
    return new OtpRepository(apiSendOtpImpl);
  }
}
