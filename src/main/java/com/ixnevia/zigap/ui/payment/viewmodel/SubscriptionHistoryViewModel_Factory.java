/*
 * Dagger factory for SubscriptionHistoryViewModel. On each get it reads a PaymentHistoryRepository
 * from its provider and passes it to the constructor.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.PaymentHistoryRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionHistoryViewModel_Factory implements Factory<SubscriptionHistoryViewModel> {
  private final Provider repositoryProvider;

  public SubscriptionHistoryViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionHistoryViewModel get() {
    // Each get returns a new view model. The cast throws ClassCastException if the provider
    // returns another type.
    return newInstance((PaymentHistoryRepository) repositoryProvider.get());
  }

  public static SubscriptionHistoryViewModel_Factory create(Provider repositoryProvider) {
    return new SubscriptionHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository, with no provider involved.
   */
  public static SubscriptionHistoryViewModel newInstance(PaymentHistoryRepository repository) {
    return new SubscriptionHistoryViewModel(repository);
  }
}
