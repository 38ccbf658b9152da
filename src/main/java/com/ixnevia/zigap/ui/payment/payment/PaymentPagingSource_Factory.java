/*
 * Dagger factory that builds a PaymentPagingSource from a PaymentRepository and a String link.
 * Each value is read from its Provider at the time get is called.
 */
package com.ixnevia.zigap.ui.payment.payment;

import app.core.PaymentPagingSource;
import app.core.PaymentRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPagingSource_Factory implements Factory<PaymentPagingSource> {
  private final Provider paymentRepositoryProvider;

  private final Provider linkProvider;

  public PaymentPagingSource_Factory(Provider paymentRepositoryProvider,
      Provider linkProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.linkProvider = linkProvider;
  }

  @Override
  public PaymentPagingSource get() {
    // Each get reads both providers again and returns a new source. A cast throws
    // ClassCastException if a provider returns a different type.
    return newInstance((PaymentRepository) paymentRepositoryProvider.get(), (String) linkProvider.get());
  }

  public static PaymentPagingSource_Factory create(
      Provider paymentRepositoryProvider, Provider linkProvider) {
    return new PaymentPagingSource_Factory(paymentRepositoryProvider, linkProvider);
  }

  /**
   * Static path for callers that already hold both values; it bypasses the providers entirely.
   */
  public static PaymentPagingSource newInstance(PaymentRepository paymentRepository, String link) {
    return new PaymentPagingSource(paymentRepository, link);
  }
}
