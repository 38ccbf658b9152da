/*
 * Supplies ApiVoiceSetting to the Dagger graph: get() obtains a Ju1 from the held provider and
 * hands it to providesApiVoiceSettingService, which creates the service with
 * PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.ApiVoiceSetting;
import app.core.PathBuilder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiVoiceSettingServiceFactory implements Factory<ApiVoiceSetting> {
  /**
   * Supplies the Ju1 lazily; nothing is read from it until get() runs.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiVoiceSettingServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiVoiceSetting get() {
    // Builds a fresh ApiVoiceSetting each call; the Singleton scope metadata is not enforced
    // inside this factory.
    return providesApiVoiceSettingService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiVoiceSettingServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiVoiceSettingServiceFactory(retrofitProvider);
  }

  public static ApiVoiceSetting providesApiVoiceSettingService(Ju1 retrofit) {
    // checkNotNullFromProvides makes a null service fail immediately with NullPointerException.
    return Preconditions.checkNotNullFromProvides((ApiVoiceSetting) PathBuilder2.createService(retrofit, "retrofit", ApiVoiceSetting.class, "create(...)"));
  }
}
