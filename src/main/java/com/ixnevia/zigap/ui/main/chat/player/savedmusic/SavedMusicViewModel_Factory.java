/*
 * Dagger factory that builds SavedMusicViewModel from a single saved-music repository provider.
 * create wraps the provider, and get fetches the repository and hands it to newInstance, which
 * calls the constructor.
 */
package com.ixnevia.zigap.ui.main.chat.player.savedmusic;

import javax.inject.Provider;
import app.core.SavedMusicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedMusicViewModel_Factory implements Factory<SavedMusicViewModel> {
  private final Provider savedMusicRepositoryProvider;

  public SavedMusicViewModel_Factory(
      Provider savedMusicRepositoryProvider) {
    this.savedMusicRepositoryProvider = savedMusicRepositoryProvider;
  }

  @Override
  public SavedMusicViewModel get() {
    // Every get call makes a new view model, and with it a new pair of loads started by its
    // constructor.
    return newInstance((SavedMusicRepository) savedMusicRepositoryProvider.get());
  }

  public static SavedMusicViewModel_Factory create(
      Provider savedMusicRepositoryProvider) {
    return new SavedMusicViewModel_Factory(savedMusicRepositoryProvider);
  }

  public static SavedMusicViewModel newInstance(SavedMusicRepository savedMusicRepository) {
    return new SavedMusicViewModel(savedMusicRepository);
  }
}
