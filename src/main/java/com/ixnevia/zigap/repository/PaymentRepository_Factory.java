/*
 * Builds PaymentRepository objects for Dagger. get() fetches an ApiPaymentImpl from the stored
 * provider and forwards it through newInstance to the PaymentRepository constructor, while create
 * and the constructor only store the provider.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiPaymentImpl;
import app.core.PaymentRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider apiPaymentImplProvider;

  public PaymentRepository_Factory(Provider apiPaymentImplProvider) {
    this.apiPaymentImplProvider = apiPaymentImplProvider;
  }

  @Override
  public PaymentRepository get() {
    // Every call constructs a new PaymentRepository from whatever the provider returns at that
    // moment, cast from the raw Provider result.
    return newInstance((ApiPaymentImpl) apiPaymentImplProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider apiPaymentImplProvider) {
    return new PaymentRepository_Factory(apiPaymentImplProvider);
  }

  public static PaymentRepository newInstance(ApiPaymentImpl apiPaymentImpl) {
    return new PaymentRepository(apiPaymentImpl);
  }
}
