package com.ixnevia.zigap.repository;

import app.core.ApiPaymentImpl;
import app.core.PaymentRepository;
import app.core.Provider2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() yields a separate PaymentRepository from a new provider lookup, so this factory
 * shares nothing between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider2 apiPaymentImplProvider;

  public PaymentRepository_Factory(Provider2 apiPaymentImplProvider) {
    this.apiPaymentImplProvider = apiPaymentImplProvider;
  }

  @Override
  public PaymentRepository get() {
    // Fails with ClassCastException if the provider returns something other than an
    // ApiPaymentImpl.
    return newInstance((ApiPaymentImpl) apiPaymentImplProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider2 apiPaymentImplProvider) {
    return new PaymentRepository_Factory(apiPaymentImplProvider);
  }

  public static PaymentRepository newInstance(ApiPaymentImpl apiPaymentImpl) {
    return new PaymentRepository(apiPaymentImpl);
  }
}
