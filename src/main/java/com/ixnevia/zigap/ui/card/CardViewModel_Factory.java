/*
 * Builds a PaymentViewModel2 from two dependencies. get takes one value from each stored provider,
 * casts the first to ApiCardHolder and the second to ShaparakKeyStore, and passes them to
 * newInstance, which calls the constructor. create and the constructor only store the providers,
 * so nothing is resolved until get runs. Each get call asks both providers again and returns a new
 * view model, and a provider that yields the wrong type fails at the cast.
 */
package com.ixnevia.zigap.ui.card;

import app.core.ApiCardHolder;
import app.core.PaymentViewModel2;
import app.core.InstanceProvider;
import app.core.ShaparakKeyStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardViewModel_Factory implements Factory<PaymentViewModel2> {
  private final InstanceProvider repositoryProvider;

  private final InstanceProvider secureStorageHelperProvider;

  public CardViewModel_Factory(InstanceProvider repositoryProvider,
      InstanceProvider secureStorageHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.secureStorageHelperProvider = secureStorageHelperProvider;
  }

  @Override
  public PaymentViewModel2 get() {
    return newInstance((ApiCardHolder) repositoryProvider.get(),
        (ShaparakKeyStore) secureStorageHelperProvider.get());
  }

  public static CardViewModel_Factory create(InstanceProvider repositoryProvider,
      InstanceProvider secureStorageHelperProvider) {
    return new CardViewModel_Factory(repositoryProvider, secureStorageHelperProvider);
  }

  public static PaymentViewModel2 newInstance(ApiCardHolder repository,
      ShaparakKeyStore secureStorageHelper) {
    return new PaymentViewModel2(repository, secureStorageHelper);
  }
}
