/*
 * Creates VerifyOtpRepository instances: get() asks the stored provider for an ApiVerifyOtpImpl
 * and passes it through newInstance into a new repository, once per call.
 */
package com.ixnevia.zigap.repository;

import app.core.VerifyOtpRepository;
import app.core.ApiVerifyOtpImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyOtpRepository_Factory implements Factory<VerifyOtpRepository> {
  // A raw provider type, so the ApiVerifyOtpImpl requirement is enforced only by the cast in
  // get().
  private final Provider apiVerifyOtpImplProvider;

  public VerifyOtpRepository_Factory(Provider apiVerifyOtpImplProvider) {
    this.apiVerifyOtpImplProvider = apiVerifyOtpImplProvider;
  }

  @Override
  public VerifyOtpRepository get() {
    return newInstance((ApiVerifyOtpImpl) apiVerifyOtpImplProvider.get());
  }

  // A static alternative to the constructor. Neither one checks the provider for null, so a null
  // provider fails with NullPointerException at get().
  public static VerifyOtpRepository_Factory create(
      Provider apiVerifyOtpImplProvider) {
    return new VerifyOtpRepository_Factory(apiVerifyOtpImplProvider);
  }

  public static VerifyOtpRepository newInstance(ApiVerifyOtpImpl apiVerifyOtpImpl) {
    return new VerifyOtpRepository(apiVerifyOtpImpl);
  }
}
