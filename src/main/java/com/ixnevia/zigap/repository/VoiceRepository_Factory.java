/*
 * Provides VoiceRepository objects backed by ApiVoiceCloningImpl: each get() fetches that
 * dependency from the stored provider and builds a new repository around it through newInstance.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiVoiceCloningImpl;
import javax.inject.Provider;
import app.core.VoiceRepository;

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
public final class VoiceRepository_Factory implements Factory<VoiceRepository> {
  // A final reference set in the constructor and queried only inside get().
  private final Provider apiVoiceCloningImplProvider;

  public VoiceRepository_Factory(Provider apiVoiceCloningImplProvider) {
    this.apiVoiceCloningImplProvider = apiVoiceCloningImplProvider;
  }

  @Override
  public VoiceRepository get() {
    // A provider value of another type throws ClassCastException here, before the VoiceRepository
    // constructor runs.
    return newInstance((ApiVoiceCloningImpl) apiVoiceCloningImplProvider.get());
  }

  public static VoiceRepository_Factory create(
      Provider apiVoiceCloningImplProvider) {
    return new VoiceRepository_Factory(apiVoiceCloningImplProvider);
  }

  // Usable directly when an ApiVoiceCloningImpl already exists.
  public static VoiceRepository newInstance(ApiVoiceCloningImpl apiVoiceCloningImpl) {
    return new VoiceRepository(apiVoiceCloningImpl);
  }
}
