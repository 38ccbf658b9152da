/*
 * Builds VoiceWakeWordViewModel instances for dependency injection. On each get call it takes the
 * object from voiceRepositoryProvider and passes it as a SearchApi. create wraps a provider in a
 * factory, and newInstance is the one place that calls the constructor.
 */
package com.ixnevia.zigap.ui.wakeword;

import javax.inject.Provider;
import app.core.SearchApi;
import shared.VoiceWakeWordViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoiceWakeWordViewModel_Factory implements Factory<VoiceWakeWordViewModel> {
  private final Provider voiceRepositoryProvider;

  public VoiceWakeWordViewModel_Factory(Provider voiceRepositoryProvider) {
    this.voiceRepositoryProvider = voiceRepositoryProvider;
  }

  @Override
  public VoiceWakeWordViewModel get() {
    // Despite the field name, the value is cast to SearchApi, so the provider must yield one. Any
    // other object fails here with ClassCastException.
    return newInstance((SearchApi) voiceRepositoryProvider.get());
  }

  public static VoiceWakeWordViewModel_Factory create(
      Provider voiceRepositoryProvider) {
    return new VoiceWakeWordViewModel_Factory(voiceRepositoryProvider);
  }

  public static VoiceWakeWordViewModel newInstance(SearchApi voiceRepository) {
    return new VoiceWakeWordViewModel(voiceRepository);
  }
}
