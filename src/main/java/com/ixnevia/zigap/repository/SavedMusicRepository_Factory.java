/*
 * Provides SavedMusicRepository instances by joining a stored provider of ApiSavedMusicImpl to the
 * repository constructor. Each get() call fetches, casts and constructs, in that order.
 */
package com.ixnevia.zigap.repository;

import app.core.SavedMusicRepository;
import javax.inject.Provider;
import app.core.ApiSavedMusicImpl;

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
public final class SavedMusicRepository_Factory implements Factory<SavedMusicRepository> {
  private final Provider apiSavedMusicImplProvider;

  // Stores the provider without calling it, so nothing is fetched until get() runs.
  public SavedMusicRepository_Factory(Provider apiSavedMusicImplProvider) {
    this.apiSavedMusicImplProvider = apiSavedMusicImplProvider;
  }

  @Override
  public SavedMusicRepository get() {
    return newInstance((ApiSavedMusicImpl) apiSavedMusicImplProvider.get());
  }

  public static SavedMusicRepository_Factory create(
      Provider apiSavedMusicImplProvider) {
    return new SavedMusicRepository_Factory(apiSavedMusicImplProvider);
  }

  // A plain constructor call with no caching, so two calls give two distinct repositories.
  public static SavedMusicRepository newInstance(ApiSavedMusicImpl apiSavedMusicImpl) {
    return new SavedMusicRepository(apiSavedMusicImpl);
  }
}
