/*
 * Builds VoiceViewModel instances for dependency injection, taking a VoiceRepository from the
 * provider on each get call. create wraps a provider in a factory, and newInstance is the one
 * place that calls the constructor.
 */
package com.ixnevia.zigap.ui.voice;

import javax.inject.Provider;
import app.core.VoiceRepository;
import app.core.VoiceViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoiceViewModel_Factory implements Factory<VoiceViewModel> {
  private final Provider voiceRepositoryProvider;

  public VoiceViewModel_Factory(Provider voiceRepositoryProvider) {
    this.voiceRepositoryProvider = voiceRepositoryProvider;
  }

  @Override
  public VoiceViewModel get() {
    // The provider is untyped, so this cast assumes it yields a VoiceRepository. Any other object
    // fails here with ClassCastException.
    return newInstance((VoiceRepository) voiceRepositoryProvider.get());
  }

  public static VoiceViewModel_Factory create(
      Provider voiceRepositoryProvider) {
    return new VoiceViewModel_Factory(voiceRepositoryProvider);
  }

  public static VoiceViewModel newInstance(VoiceRepository voiceRepository) {
    return new VoiceViewModel(voiceRepository);
  }
}
