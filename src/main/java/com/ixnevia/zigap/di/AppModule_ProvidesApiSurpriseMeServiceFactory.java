/*
 * Supplies SurpriseMeService to the Dagger graph: get() obtains a Ju1 from the held provider and
 * passes it to providesApiSurpriseMeService, which creates the service through
 * PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.PathBuilder2;
import app.core.SurpriseMeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiSurpriseMeServiceFactory implements Factory<SurpriseMeService> {
  /**
   * Held rather than a Ju1 itself, so the Ju1 is resolved only when get() is called.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiSurpriseMeServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurpriseMeService get() {
    // Each call resolves a Ju1 and builds a new service object; any reuse must come from whoever
    // holds this factory.
    return providesApiSurpriseMeService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiSurpriseMeServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiSurpriseMeServiceFactory(retrofitProvider);
  }

  public static SurpriseMeService providesApiSurpriseMeService(Ju1 retrofit) {
    // checkNotNullFromProvides guarantees callers never receive a null SurpriseMeService.
    return Preconditions.checkNotNullFromProvides((SurpriseMeService) PathBuilder2.createService(retrofit, "retrofit", SurpriseMeService.class, "create(...)"));
  }
}
