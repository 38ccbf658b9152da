/*
 * Produces GiftCardRepository objects. get() fetches an ApiGiftCardImpl from the stored provider
 * and forwards it to newInstance, which only invokes the GiftCardRepository constructor.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiGiftCardImpl;
import app.core.GiftCardRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GiftCardRepository_Factory implements Factory<GiftCardRepository> {
  /**
   * Raw Provider with no type argument, set once here and read on every get().
   */
  private final Provider apiGiftCardImplProvider;

  public GiftCardRepository_Factory(Provider apiGiftCardImplProvider) {
    this.apiGiftCardImplProvider = apiGiftCardImplProvider;
  }

  @Override
  public GiftCardRepository get() {
    // Nothing is cached, so each call yields a distinct GiftCardRepository.
    return newInstance((ApiGiftCardImpl) apiGiftCardImplProvider.get());
  }

  public static GiftCardRepository_Factory create(
      Provider apiGiftCardImplProvider) {
    return new GiftCardRepository_Factory(apiGiftCardImplProvider);
  }

  public static GiftCardRepository newInstance(ApiGiftCardImpl apiGiftCardImpl) {
    return new GiftCardRepository(apiGiftCardImpl);
  }
}
