/*
 * Supplies ApiSavedMusicImpl to Dagger by turning the ApiSavedMusic from a stored provider into a
 * new object through newInstance on each get call.
 */
package com.ixnevia.zigap.network.savedmusic;

import javax.inject.Provider;
import app.core.ApiSavedMusic;
import app.core.ApiSavedMusicImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiSavedMusicImpl_Factory implements Factory<ApiSavedMusicImpl> {
  private final Provider apiSavedMusicProvider;

  public ApiSavedMusicImpl_Factory(Provider apiSavedMusicProvider) {
    this.apiSavedMusicProvider = apiSavedMusicProvider;
  }

  @Override
  public ApiSavedMusicImpl get() {
    // The provider is queried anew on each call and its Object result is cast, so the provider
    // must yield an ApiSavedMusic or this throws.
    return newInstance((ApiSavedMusic) apiSavedMusicProvider.get());
  }

  /**
   * Equivalent to calling the public constructor.
   */
  public static ApiSavedMusicImpl_Factory create(Provider apiSavedMusicProvider) {
    return new ApiSavedMusicImpl_Factory(apiSavedMusicProvider);
  }

  public static ApiSavedMusicImpl newInstance(ApiSavedMusic apiSavedMusic) {
    return new ApiSavedMusicImpl(apiSavedMusic);
  }
}
