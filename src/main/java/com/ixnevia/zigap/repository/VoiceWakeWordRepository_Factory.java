/*
 * Despite the class name, this factory yields SearchApi objects: get() takes an ApiVoiceHolder
 * from the stored provider and passes it to the SearchApi constructor through newInstance.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiVoiceHolder;
import javax.inject.Provider;
import app.core.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the javax.inject.Singleton scope name. This class keeps no instance itself, and get()
 * builds a new SearchApi on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoiceWakeWordRepository_Factory implements Factory<SearchApi> {
  private final Provider apiVoiceImplProvider;

  public VoiceWakeWordRepository_Factory(Provider apiVoiceImplProvider) {
    this.apiVoiceImplProvider = apiVoiceImplProvider;
  }

  @Override
  public SearchApi get() {
    return newInstance((ApiVoiceHolder) apiVoiceImplProvider.get());
  }

  public static VoiceWakeWordRepository_Factory create(
      Provider apiVoiceImplProvider) {
    return new VoiceWakeWordRepository_Factory(apiVoiceImplProvider);
  }

  // A direct constructor call with the given ApiVoiceHolder.
  public static SearchApi newInstance(ApiVoiceHolder apiVoiceImpl) {
    return new SearchApi(apiVoiceImpl);
  }
}
