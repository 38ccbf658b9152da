package com.ixnevia.zigap.ui.payment.payment;

import app.core.PaymentPagingSource;
import app.core.PaymentRepository;
import app.core.Provider2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPagingSource_Factory implements Factory<PaymentPagingSource> {
  private final Provider2 paymentRepositoryProvider;

  private final Provider2 linkProvider;

  public PaymentPagingSource_Factory(Provider2 paymentRepositoryProvider,
      Provider2 linkProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.linkProvider = linkProvider;
  }

  @Override
  public PaymentPagingSource get() {
    // The providers are untyped, so a provider returning the wrong type fails here with a
    // ClassCastException.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get(), (String) linkProvider.get());
  }

  public static PaymentPagingSource_Factory create(
      Provider2 paymentRepositoryProvider, Provider2 linkProvider) {
    return new PaymentPagingSource_Factory(paymentRepositoryProvider, linkProvider);
  }

  public static PaymentPagingSource newInstance(PaymentRepository paymentRepository, String link) {
    return new PaymentPagingSource(paymentRepository, link);
  }
}
