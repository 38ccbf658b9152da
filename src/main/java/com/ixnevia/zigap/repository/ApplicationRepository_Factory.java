/*
 * Turns an ApplicationApi taken from a provider into a new ApplicationRepository on each get(),
 * routing through the static newInstance. Callers outside injection can also use newInstance when
 * they already have an ApplicationApi.
 */
package com.ixnevia.zigap.repository;

import app.core.ApplicationApi;
import app.core.ApplicationRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationRepository_Factory implements Factory<ApplicationRepository> {
  private final Provider apiApplicationImplProvider;

  public ApplicationRepository_Factory(
      Provider apiApplicationImplProvider) {
    this.apiApplicationImplProvider = apiApplicationImplProvider;
  }

  @Override
  public ApplicationRepository get() {
    // Reads the provider at call time rather than at construction, so each call gets whatever the
    // provider hands out then; the cast fails with ClassCastException on a non-ApplicationApi
    // result.
    return newInstance((ApplicationApi) apiApplicationImplProvider.get());
  }

  public static ApplicationRepository_Factory create(
      Provider apiApplicationImplProvider) {
    return new ApplicationRepository_Factory(apiApplicationImplProvider);
  }

  public static ApplicationRepository newInstance(ApplicationApi apiApplicationImpl) {
    return new ApplicationRepository(apiApplicationImpl);
  }
}
