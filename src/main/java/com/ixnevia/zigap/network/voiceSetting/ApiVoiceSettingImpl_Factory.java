/*
 * Creates ApiVoiceSettingImpl objects for Dagger by reading one ApiVoiceSetting from its provider
 * and passing it to the ApiVoiceSettingImpl constructor via newInstance; the factory keeps no
 * state beyond that provider.
 */
package com.ixnevia.zigap.network.voiceSetting;

import app.core.ApiVoiceSetting;
import app.core.ApiVoiceSettingImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiVoiceSettingImpl_Factory implements Factory<ApiVoiceSettingImpl> {
  private final Provider apiVoiceSettingProvider;

  public ApiVoiceSettingImpl_Factory(Provider apiVoiceSettingProvider) {
    this.apiVoiceSettingProvider = apiVoiceSettingProvider;
  }

  @Override
  public ApiVoiceSettingImpl get() {
    // Every call asks the provider again and builds a new object, so callers wanting one shared
    // instance must hold on to it; a wrong provider type fails at this cast with
    // ClassCastException.
    return newInstance((ApiVoiceSetting) apiVoiceSettingProvider.get());
  }

  public static ApiVoiceSettingImpl_Factory create(
      Provider apiVoiceSettingProvider) {
    return new ApiVoiceSettingImpl_Factory(apiVoiceSettingProvider);
  }

  public static ApiVoiceSettingImpl newInstance(ApiVoiceSetting apiVoiceSetting) {
    return new ApiVoiceSettingImpl(apiVoiceSetting);
  }
}
