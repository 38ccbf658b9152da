/*
 * Provides SuggestionRepository objects for injection. Each get() obtains an ApiSuggestionImpl
 * from the held provider, casts it, and builds a new repository with it through newInstance.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiSuggestionImpl;
import javax.inject.Provider;
import app.core.SuggestionRepository;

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
public final class SuggestionRepository_Factory implements Factory<SuggestionRepository> {
  // Held final from construction; the provider is queried anew on each get(), not once up front.
  private final Provider apiSuggestionImplProvider;

  public SuggestionRepository_Factory(Provider apiSuggestionImplProvider) {
    this.apiSuggestionImplProvider = apiSuggestionImplProvider;
  }

  @Override
  public SuggestionRepository get() {
    return newInstance((ApiSuggestionImpl) apiSuggestionImplProvider.get());
  }

  public static SuggestionRepository_Factory create(
      Provider apiSuggestionImplProvider) {
    return new SuggestionRepository_Factory(apiSuggestionImplProvider);
  }

  // The only place in this class where the SuggestionRepository constructor is called.
  public static SuggestionRepository newInstance(ApiSuggestionImpl apiSuggestionImpl) {
    return new SuggestionRepository(apiSuggestionImpl);
  }
}
