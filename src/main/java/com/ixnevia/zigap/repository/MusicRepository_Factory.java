/*
 * Builds PodcastPauseTimeRepository objects from two dependencies, an ApiMusicImpl and a
 * FileManager, each read from its own provider. get() fetches both and passes them to newInstance
 * in that order, matching the constructor's parameter order.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiMusicImpl;
import app.core.FileManager;
import app.core.PodcastPauseTimeRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MusicRepository_Factory implements Factory<PodcastPauseTimeRepository> {
  private final Provider apiMusicImplProvider;

  private final Provider fileManagerProvider;

  public MusicRepository_Factory(Provider apiMusicImplProvider,
      Provider fileManagerProvider) {
    this.apiMusicImplProvider = apiMusicImplProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public PodcastPauseTimeRepository get() {
    // Java evaluates arguments left to right, so the ApiMusicImpl provider is always queried
    // before the FileManager one; if the first cast throws, the second provider is never asked.
    // Each call builds a new object.
    return newInstance((ApiMusicImpl) apiMusicImplProvider.get(), (FileManager) fileManagerProvider.get());
  }

  /**
   * The first provider must yield an ApiMusicImpl and the second a FileManager, since get() casts
   * their results in that order.
   */
  public static MusicRepository_Factory create(Provider apiMusicImplProvider,
      Provider fileManagerProvider) {
    return new MusicRepository_Factory(apiMusicImplProvider, fileManagerProvider);
  }

  public static PodcastPauseTimeRepository newInstance(ApiMusicImpl apiMusicImpl,
      FileManager fileManager) {
    return new PodcastPauseTimeRepository(apiMusicImpl, fileManager);
  }
}
