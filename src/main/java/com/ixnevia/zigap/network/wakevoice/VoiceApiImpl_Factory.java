/*
 * Returns ApiVoiceHolder objects. get() takes a VoiceApi from the stored provider and wraps it via
 * newInstance, which calls the ApiVoiceHolder constructor, and create builds the factory from a
 * provider.
 */
package com.ixnevia.zigap.network.wakevoice;

import app.core.ApiVoiceHolder;
import app.core.VoiceApi;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoiceApiImpl_Factory implements Factory<ApiVoiceHolder> {
  private final Provider apiVoiceProvider;

  public VoiceApiImpl_Factory(Provider apiVoiceProvider) {
    this.apiVoiceProvider = apiVoiceProvider;
  }

  @Override
  public ApiVoiceHolder get() {
    // Each call makes a new ApiVoiceHolder around whatever the provider returns right then; a
    // non-VoiceApi result throws ClassCastException at the cast.
    return newInstance((VoiceApi) apiVoiceProvider.get());
  }

  public static VoiceApiImpl_Factory create(Provider apiVoiceProvider) {
    return new VoiceApiImpl_Factory(apiVoiceProvider);
  }

  public static ApiVoiceHolder newInstance(VoiceApi apiVoice) {
    return new ApiVoiceHolder(apiVoice);
  }
}
