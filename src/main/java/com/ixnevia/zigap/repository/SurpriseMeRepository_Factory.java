/*
 * Builds SurpriseMeRepository instances: the stored provider yields an ApiSurpriseMeImpl when
 * get() runs, and newInstance wraps it in a new repository.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiSurpriseMeImpl;
import app.core.SurpriseMeRepository;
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
public final class SurpriseMeRepository_Factory implements Factory<SurpriseMeRepository> {
  // A raw Provider; its Object result becomes an ApiSurpriseMeImpl only through the cast in get().
  private final Provider apiSurpriseMeImplProvider;

  public SurpriseMeRepository_Factory(Provider apiSurpriseMeImplProvider) {
    this.apiSurpriseMeImplProvider = apiSurpriseMeImplProvider;
  }

  @Override
  public SurpriseMeRepository get() {
    // The order is fetch, cast, construct; if the cast throws ClassCastException, no repository is
    // built.
    return newInstance((ApiSurpriseMeImpl) apiSurpriseMeImplProvider.get());
  }

  // A static equivalent of the constructor.
  public static SurpriseMeRepository_Factory create(
      Provider apiSurpriseMeImplProvider) {
    return new SurpriseMeRepository_Factory(apiSurpriseMeImplProvider);
  }

  public static SurpriseMeRepository newInstance(ApiSurpriseMeImpl apiSurpriseMeImpl) {
    return new SurpriseMeRepository(apiSurpriseMeImpl);
  }
}
