package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.PaymentHistoryRepository;
import app.core.Provider2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionHistoryViewModel_Factory implements Factory<SubscriptionHistoryViewModel> {
  private final Provider2 repositoryProvider;

  public SubscriptionHistoryViewModel_Factory(Provider2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionHistoryViewModel get() {
    return newInstance((PaymentHistoryRepository) repositoryProvider.get());
  }

  public static SubscriptionHistoryViewModel_Factory create(Provider2 repositoryProvider) {
    return new SubscriptionHistoryViewModel_Factory(repositoryProvider);
  }

  public static SubscriptionHistoryViewModel newInstance(PaymentHistoryRepository repository) {
    return new SubscriptionHistoryViewModel(repository);
  }
}
