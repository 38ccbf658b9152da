/*
 * Creates ApiSubscriptionHistoryImpl objects for Dagger. The stored provider supplies a
 * SubscriptionHistoryApi that get casts and hands to newInstance, which runs the constructor, and
 * create is a static shortcut for the constructor.
 */
package com.ixnevia.zigap.network.subscriptionHistory;

import javax.inject.Provider;
import app.core.ApiSubscriptionHistoryImpl;
import app.core.SubscriptionHistoryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiSubscriptionHistoryImpl_Factory implements Factory<ApiSubscriptionHistoryImpl> {
  private final Provider apiSubscriptionHistoryProvider;

  public ApiSubscriptionHistoryImpl_Factory(Provider apiSubscriptionHistoryProvider
      ) {
    this.apiSubscriptionHistoryProvider = apiSubscriptionHistoryProvider;
  }

  @Override
  public ApiSubscriptionHistoryImpl get() {
    // The provider is asked on each call and its result cast, so a binding of another type fails
    // here with ClassCastException, and no instance is cached.
    return newInstance((SubscriptionHistoryApi) apiSubscriptionHistoryProvider.get());
  }

  public static ApiSubscriptionHistoryImpl_Factory create(
      Provider apiSubscriptionHistoryProvider) {
    return new ApiSubscriptionHistoryImpl_Factory(apiSubscriptionHistoryProvider);
  }

  /**
   * Usable without any provider when the dependency is already at hand.
   */
  public static ApiSubscriptionHistoryImpl newInstance(
      SubscriptionHistoryApi apiSubscriptionHistory) {
    return new ApiSubscriptionHistoryImpl(apiSubscriptionHistory);
  }
}
