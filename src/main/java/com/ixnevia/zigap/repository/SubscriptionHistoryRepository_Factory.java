/*
 * Despite the class name, the product here is PaymentHistoryRepository: get() pulls a
 * SubscriptionHistoryApi from the stored provider and passes it to that repository's constructor.
 */
package com.ixnevia.zigap.repository;

import app.core.SubscriptionHistoryApi;
import app.core.PaymentHistoryRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionHistoryRepository_Factory implements Factory<PaymentHistoryRepository> {
  // Expected to yield a SubscriptionHistoryApi; the raw type leaves that check to the cast in
  // get().
  private final Provider apiProvider;

  public SubscriptionHistoryRepository_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentHistoryRepository get() {
    return newInstance((SubscriptionHistoryApi) apiProvider.get());
  }

  public static SubscriptionHistoryRepository_Factory create(
      Provider apiProvider) {
    return new SubscriptionHistoryRepository_Factory(apiProvider);
  }

  // Creates one new PaymentHistoryRepository per call from the given api.
  public static PaymentHistoryRepository newInstance(SubscriptionHistoryApi api) {
    return new PaymentHistoryRepository(api);
  }
}
