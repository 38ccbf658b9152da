package com.ixnevia.zigap.ui.card;

import app.core.CardRepository;
import app.core.CardViewModel;
import app.core.InstanceProvider;
import app.core.SecureStorageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope, so every get() returns a new view model with dependencies fetched again from both
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final InstanceProvider repositoryProvider;

  private final InstanceProvider secureStorageHelperProvider;

  public CardViewModel_Factory(InstanceProvider repositoryProvider,
      InstanceProvider secureStorageHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.secureStorageHelperProvider = secureStorageHelperProvider;
  }

  @Override
  public CardViewModel get() {
    // Arguments must stay in constructor order: repository first, secure storage helper second.
    return newInstance((CardRepository) repositoryProvider.get(),
        (SecureStorageHelper) secureStorageHelperProvider.get());
  }

  public static CardViewModel_Factory create(InstanceProvider repositoryProvider,
      InstanceProvider secureStorageHelperProvider) {
    return new CardViewModel_Factory(repositoryProvider, secureStorageHelperProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller supplies, without going through
   * the providers.
   */
  public static CardViewModel newInstance(CardRepository repository,
      SecureStorageHelper secureStorageHelper) {
    return new CardViewModel(repository, secureStorageHelper);
  }
}
