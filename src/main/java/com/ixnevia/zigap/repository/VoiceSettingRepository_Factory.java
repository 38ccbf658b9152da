/*
 * Supplies VoiceSettingRepository instances for injection. get() reads an ApiVoiceSettingImpl from
 * the held provider, casts it, and hands it to the repository constructor through newInstance.
 */
package com.ixnevia.zigap.repository;

import app.core.VoiceSettingRepository;
import app.core.ApiVoiceSettingImpl;
import javax.inject.Provider;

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
public final class VoiceSettingRepository_Factory implements Factory<VoiceSettingRepository> {
  // The type is raw, so a mismatched binding shows up as ClassCastException in get() rather than
  // at construction.
  private final Provider apiVoiceSettingImplProvider;

  public VoiceSettingRepository_Factory(
      Provider apiVoiceSettingImplProvider) {
    this.apiVoiceSettingImplProvider = apiVoiceSettingImplProvider;
  }

  @Override
  public VoiceSettingRepository get() {
    // Each call fetches from the provider again, so two calls give two repositories.
    return newInstance((ApiVoiceSettingImpl) apiVoiceSettingImplProvider.get());
  }

  public static VoiceSettingRepository_Factory create(
      Provider apiVoiceSettingImplProvider) {
    return new VoiceSettingRepository_Factory(apiVoiceSettingImplProvider);
  }

  // Static, so the construction step can run without a factory instance.
  public static VoiceSettingRepository newInstance(ApiVoiceSettingImpl apiVoiceSettingImpl) {
    return new VoiceSettingRepository(apiVoiceSettingImpl);
  }
}
