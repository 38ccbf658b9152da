/*
 * Builds an ExoPlayer from an application Context taken from the stored provider. get() resolves
 * the Context and calls provideExoPlayer(), which runs ExoPlayerBuilder with that context and
 * null-checks the built player.
 */
package com.ixnevia.zigap.di;

import app.core.ExoPlayerBuilder;
import javax.inject.Provider;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider contextProvider;

  public AppModule_ProvideExoPlayerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    // The provider must yield a Context; any other type fails at this cast.
    return provideExoPlayer((Context) contextProvider.get());
  }

  public static AppModule_ProvideExoPlayerFactory create(Provider contextProvider) {
    return new AppModule_ProvideExoPlayerFactory(contextProvider);
  }

  public static ExoPlayer provideExoPlayer(Context context) {
    // This method keeps no reference to what it builds, so each call creates a separate player.
    return Preconditions.checkNotNullFromProvides(new ExoPlayerBuilder(context).build());
  }
}
