/*
 * Produces ChargeRepository objects by fetching an ApiChargeImpl from its provider and handing it
 * to newInstance, which only calls the constructor; create and the constructor just store the
 * provider.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiChargeImpl;
import app.core.ChargeRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChargeRepository_Factory implements Factory<ChargeRepository> {
  private final Provider apiChargeImplProvider;

  public ChargeRepository_Factory(Provider apiChargeImplProvider) {
    this.apiChargeImplProvider = apiChargeImplProvider;
  }

  @Override
  public ChargeRepository get() {
    // Asks the provider on each call, so whether two calls share an ApiChargeImpl depends on that
    // provider, but they always yield two distinct ChargeRepository objects.
    return newInstance((ApiChargeImpl) apiChargeImplProvider.get());
  }

  public static ChargeRepository_Factory create(
      Provider apiChargeImplProvider) {
    return new ChargeRepository_Factory(apiChargeImplProvider);
  }

  public static ChargeRepository newInstance(ApiChargeImpl apiChargeImpl) {
    return new ChargeRepository(apiChargeImpl);
  }
}
