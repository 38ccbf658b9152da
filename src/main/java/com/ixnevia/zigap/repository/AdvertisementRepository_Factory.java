/*
 * Supplies AdvertisementHolder objects. get() reads an AdvertisementApi from the one provider
 * field and passes it through newInstance into the AdvertisementHolder constructor, and create is
 * a static shortcut that wraps a provider in a new factory.
 */
package com.ixnevia.zigap.repository;

import app.core.AdvertisementApi;
import app.core.AdvertisementHolder;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdvertisementRepository_Factory implements Factory<AdvertisementHolder> {
  /**
   * Source of the dependency for every get() call; it is raw, so its results are cast to
   * AdvertisementApi.
   */
  private final Provider advertisementImplProvider;

  public AdvertisementRepository_Factory(
      Provider advertisementImplProvider) {
    this.advertisementImplProvider = advertisementImplProvider;
  }

  @Override
  public AdvertisementHolder get() {
    // Builds a new AdvertisementHolder per call; nothing is remembered between calls.
    return newInstance((AdvertisementApi) advertisementImplProvider.get());
  }

  public static AdvertisementRepository_Factory create(
      Provider advertisementImplProvider) {
    return new AdvertisementRepository_Factory(advertisementImplProvider);
  }

  public static AdvertisementHolder newInstance(AdvertisementApi advertisementImpl) {
    return new AdvertisementHolder(advertisementImpl);
  }
}
