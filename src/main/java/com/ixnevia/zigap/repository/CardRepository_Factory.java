/*
 * Builds ApiCardHolder objects around an ApiCardWrapper taken from a provider. The class is tagged
 * with Singleton scope metadata, yet get() itself still constructs a new ApiCardHolder on every
 * call and keeps no cached copy.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiCardHolder;
import app.core.ApiCardWrapper;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CardRepository_Factory implements Factory<ApiCardHolder> {
  private final Provider apiCardImplProvider;

  public CardRepository_Factory(Provider apiCardImplProvider) {
    this.apiCardImplProvider = apiCardImplProvider;
  }

  @Override
  public ApiCardHolder get() {
    // Cast from the raw provider result; anything other than an ApiCardWrapper throws
    // ClassCastException here.
    return newInstance((ApiCardWrapper) apiCardImplProvider.get());
  }

  public static CardRepository_Factory create(
      Provider apiCardImplProvider) {
    return new CardRepository_Factory(apiCardImplProvider);
  }

  public static ApiCardHolder newInstance(ApiCardWrapper apiCardImpl) {
    return new ApiCardHolder(apiCardImpl);
  }
}
