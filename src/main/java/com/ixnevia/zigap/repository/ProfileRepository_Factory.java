/*
 * Provides ProfileRepository objects: get() takes an ApiProfileHolder from the stored provider and
 * hands it to newInstance, which calls the repository constructor, so the dependency is fetched
 * anew for each request.
 */
package com.ixnevia.zigap.repository;

import app.core.ProfileRepository;
import javax.inject.Provider;
import app.core.ApiProfileHolder;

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
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider apiProfileImplProvider;

  public ProfileRepository_Factory(Provider apiProfileImplProvider) {
    this.apiProfileImplProvider = apiProfileImplProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance((ApiProfileHolder) apiProfileImplProvider.get());
  }

  // Static entry point with the same effect as the public constructor; it does not check the
  // provider for null, so a null one only fails later, with NullPointerException in get().
  public static ProfileRepository_Factory create(
      Provider apiProfileImplProvider) {
    return new ProfileRepository_Factory(apiProfileImplProvider);
  }

  public static ProfileRepository newInstance(ApiProfileHolder apiProfileImpl) {
    return new ProfileRepository(apiProfileImpl);
  }
}
