/*
 * Supplies VoiceApi to the Dagger graph: get() pulls a Ju1 from its provider and passes it to
 * providesApiVoiceService, which builds the service through PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.PathBuilder2;
import app.core.VoiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiVoiceServiceFactory implements Factory<VoiceApi> {
  /**
   * The single dependency; it is queried on each get() rather than once at construction.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiVoiceServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoiceApi get() {
    return providesApiVoiceService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiVoiceServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiVoiceServiceFactory(retrofitProvider);
  }

  public static VoiceApi providesApiVoiceService(Ju1 retrofit) {
    // A null from createService raises NullPointerException, and a non-VoiceApi object raises
    // ClassCastException at the cast.
    return Preconditions.checkNotNullFromProvides((VoiceApi) PathBuilder2.createService(retrofit, "retrofit", VoiceApi.class, "create(...)"));
  }
}
