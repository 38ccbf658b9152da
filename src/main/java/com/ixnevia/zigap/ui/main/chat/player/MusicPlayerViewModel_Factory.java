/*
 * Dagger factory that produces MusicPlayerViewModel instances from three providers: the
 * saved-music repository, the music repository and the Application, in that order. create wraps
 * the providers, and get pulls one value from each and passes them to newInstance, which calls the
 * constructor directly. The providers are raw types, so a wrongly bound dependency fails with a
 * ClassCastException when get runs, not when the factory is made.
 */
package com.ixnevia.zigap.ui.main.chat.player;

import app.core.MusicPlayerViewModel;
import app.core.MusicRepository;
import javax.inject.Provider;
import app.core.SavedMusicRepository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicPlayerViewModel_Factory implements Factory<MusicPlayerViewModel> {
  private final Provider savedMusicRepositoryProvider;

  private final Provider musicRositoryProvider;

  private final Provider applicationProvider;

  public MusicPlayerViewModel_Factory(Provider savedMusicRepositoryProvider,
      Provider musicRositoryProvider,
      Provider applicationProvider) {
    this.savedMusicRepositoryProvider = savedMusicRepositoryProvider;
    this.musicRositoryProvider = musicRositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MusicPlayerViewModel get() {
    return newInstance((SavedMusicRepository) savedMusicRepositoryProvider.get(),
        (MusicRepository) musicRositoryProvider.get(), (Application) applicationProvider.get());
  }

  public static MusicPlayerViewModel_Factory create(
      Provider savedMusicRepositoryProvider,
      Provider musicRositoryProvider,
      Provider applicationProvider) {
    return new MusicPlayerViewModel_Factory(savedMusicRepositoryProvider, musicRositoryProvider, applicationProvider);
  }

  public static MusicPlayerViewModel newInstance(SavedMusicRepository savedMusicRepository,
      MusicRepository musicRository, Application application) {
    return new MusicPlayerViewModel(savedMusicRepository, musicRository, application);
  }
}
