/*
 * Builds RefreshTokenRepository objects for injection. get() reads a RefreshTokenWrapper from the
 * stored provider and hands it to the repository constructor through newInstance.
 */
package com.ixnevia.zigap.repository;

import javax.inject.Provider;
import app.core.RefreshTokenWrapper;
import app.core.RefreshTokenRepository;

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
public final class RefreshTokenRepository_Factory implements Factory<RefreshTokenRepository> {
  // Declared as a raw Provider, so the element type is checked only by the cast in get().
  private final Provider apiRefreshTokenImplProvider;

  public RefreshTokenRepository_Factory(
      Provider apiRefreshTokenImplProvider) {
    this.apiRefreshTokenImplProvider = apiRefreshTokenImplProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    // A provider value that is not a RefreshTokenWrapper raises ClassCastException here, before
    // any repository is created.
    return newInstance((RefreshTokenWrapper) apiRefreshTokenImplProvider.get());
  }

  public static RefreshTokenRepository_Factory create(
      Provider apiRefreshTokenImplProvider) {
    return new RefreshTokenRepository_Factory(apiRefreshTokenImplProvider);
  }

  public static RefreshTokenRepository newInstance(RefreshTokenWrapper apiRefreshTokenImpl) {
    return new RefreshTokenRepository(apiRefreshTokenImpl);
  }
}
