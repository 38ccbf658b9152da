/*
 * Supplies ReferralCodeRepository instances: the held provider is asked for an ApiReferralCodeImpl
 * on each get(), and that object becomes the only constructor argument of a new repository.
 */
package com.ixnevia.zigap.repository;

import app.core.ReferralCodeRepository;
import javax.inject.Provider;
import app.core.ApiReferralCodeImpl;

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
public final class ReferralCodeRepository_Factory implements Factory<ReferralCodeRepository> {
  // Set once by the constructor and final, so a factory stays tied to one provider for its
  // lifetime.
  private final Provider apiReferralCodeImplProvider;

  public ReferralCodeRepository_Factory(
      Provider apiReferralCodeImplProvider) {
    this.apiReferralCodeImplProvider = apiReferralCodeImplProvider;
  }

  @Override
  public ReferralCodeRepository get() {
    return newInstance((ApiReferralCodeImpl) apiReferralCodeImplProvider.get());
  }

  public static ReferralCodeRepository_Factory create(
      Provider apiReferralCodeImplProvider) {
    return new ReferralCodeRepository_Factory(apiReferralCodeImplProvider);
  }

  // Static, so callers holding an ApiReferralCodeImpl can build the repository without a factory
  // object.
  public static ReferralCodeRepository newInstance(ApiReferralCodeImpl apiReferralCodeImpl) {
    return new ReferralCodeRepository(apiReferralCodeImpl);
  }
}
