/*
 * Supplies ApiSuggestion to the Dagger graph: get() fetches a Ju1 and hands it to the static
 * providesApiSuggestionService, which obtains the implementation from PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.ApiSuggestion;
import app.core.PathBuilder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiSuggestionServiceFactory implements Factory<ApiSuggestion> {
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiSuggestionServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiSuggestion get() {
    return providesApiSuggestionService(retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the generated graph can use either to wire in the Ju1
   * provider.
   */
  public static AppModule_ProvidesApiSuggestionServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiSuggestionServiceFactory(retrofitProvider);
  }

  public static ApiSuggestion providesApiSuggestionService(Ju1 retrofit) {
    // Static, so it can build the service from a Ju1 without a factory instance; a null result
    // triggers a NullPointerException, and a wrong type a ClassCastException.
    return Preconditions.checkNotNullFromProvides((ApiSuggestion) PathBuilder2.createService(retrofit, "retrofit", ApiSuggestion.class, "create(...)"));
  }
}
