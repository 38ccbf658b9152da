/*
 * Wires an ApiVoiceCloning from a provider into a new ApiVoiceCloningImpl. create or the
 * constructor stores the provider, get() reads it and calls newInstance, and newInstance just
 * invokes the constructor.
 */
package com.ixnevia.zigap.network.voicecloning;

import app.core.ApiVoiceCloning;
import app.core.ApiVoiceCloningImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiVoiceCloningImpl_Factory implements Factory<ApiVoiceCloningImpl> {
  private final Provider apiVoiceCloningProvider;

  public ApiVoiceCloningImpl_Factory(Provider apiVoiceCloningProvider) {
    this.apiVoiceCloningProvider = apiVoiceCloningProvider;
  }

  @Override
  public ApiVoiceCloningImpl get() {
    // The cast is needed because the provider field is raw; it throws ClassCastException on
    // another type, and no result is cached between calls.
    return newInstance((ApiVoiceCloning) apiVoiceCloningProvider.get());
  }

  public static ApiVoiceCloningImpl_Factory create(
      Provider apiVoiceCloningProvider) {
    return new ApiVoiceCloningImpl_Factory(apiVoiceCloningProvider);
  }

  public static ApiVoiceCloningImpl newInstance(ApiVoiceCloning apiVoiceCloning) {
    return new ApiVoiceCloningImpl(apiVoiceCloning);
  }
}
