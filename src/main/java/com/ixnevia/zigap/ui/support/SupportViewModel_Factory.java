/*
 * Builds SupportViewModel instances for dependency injection, taking a PaymentRepository from the
 * provider on each get call. create wraps a provider in a factory, and newInstance is the one
 * place that calls the constructor.
 */
package com.ixnevia.zigap.ui.support;

import app.core.PaymentRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider paymentRepositoryProvider;

  public SupportViewModel_Factory(Provider paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // The provider is untyped, so this cast assumes it yields a PaymentRepository. Any other
    // object fails here with ClassCastException.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider paymentRepositoryProvider) {
    return new SupportViewModel_Factory(paymentRepositoryProvider);
  }

  public static SupportViewModel newInstance(PaymentRepository paymentRepository) {
    return new SupportViewModel(paymentRepository);
  }
}
