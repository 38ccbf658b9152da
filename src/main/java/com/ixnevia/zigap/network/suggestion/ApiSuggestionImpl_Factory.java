/*
 * Builds ApiSuggestionImpl objects for Dagger. get() asks the stored provider for an ApiSuggestion
 * and passes it to newInstance, which calls the constructor, and create wraps a provider in a new
 * factory.
 */
package com.ixnevia.zigap.network.suggestion;

import app.core.ApiSuggestion;
import app.core.ApiSuggestionImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiSuggestionImpl_Factory implements Factory<ApiSuggestionImpl> {
  private final Provider apiSuggestionProvider;

  public ApiSuggestionImpl_Factory(Provider apiSuggestionProvider) {
    this.apiSuggestionProvider = apiSuggestionProvider;
  }

  @Override
  public ApiSuggestionImpl get() {
    // The provider is raw, so its result is cast here; a provider yielding another type fails with
    // ClassCastException, and each call builds a new object.
    return newInstance((ApiSuggestion) apiSuggestionProvider.get());
  }

  public static ApiSuggestionImpl_Factory create(Provider apiSuggestionProvider) {
    return new ApiSuggestionImpl_Factory(apiSuggestionProvider);
  }

  public static ApiSuggestionImpl newInstance(ApiSuggestion apiSuggestion) {
    return new ApiSuggestionImpl(apiSuggestion);
  }
}
