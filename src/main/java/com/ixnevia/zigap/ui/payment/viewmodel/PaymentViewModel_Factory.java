/*
 * Dagger factory for PaymentViewModel. On each get it reads the PaymentRepository from its
 * provider and passes it to the constructor.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.PaymentRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider paymentRepositoryProvider;

  public PaymentViewModel_Factory(Provider paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Every get returns a new view model. The cast throws ClassCastException if the provider
    // yields another type.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider paymentRepositoryProvider) {
    return new PaymentViewModel_Factory(paymentRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static PaymentViewModel newInstance(PaymentRepository paymentRepository) {
    return new PaymentViewModel(paymentRepository);
  }
}
