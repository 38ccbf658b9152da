/*
 * Builds SurpriseMeViewModel instances for dependency injection, taking a SurpriseMeRepository
 * from the provider on each get call. create wraps a provider in a factory, and newInstance is the
 * one place that calls the constructor, so both paths build the view model the same way.
 */
package com.ixnevia.zigap.ui.surprise;

import app.core.SurpriseMeRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurpriseMeViewModel_Factory implements Factory<SurpriseMeViewModel> {
  private final Provider surpriseMeRepositoryProvider;

  public SurpriseMeViewModel_Factory(
      Provider surpriseMeRepositoryProvider) {
    this.surpriseMeRepositoryProvider = surpriseMeRepositoryProvider;
  }

  @Override
  public SurpriseMeViewModel get() {
    // The provider is untyped, so this cast assumes it yields a SurpriseMeRepository. Any other
    // object fails here with ClassCastException.
    return newInstance((SurpriseMeRepository) surpriseMeRepositoryProvider.get());
  }

  public static SurpriseMeViewModel_Factory create(
      Provider surpriseMeRepositoryProvider) {
    return new SurpriseMeViewModel_Factory(surpriseMeRepositoryProvider);
  }

  public static SurpriseMeViewModel newInstance(SurpriseMeRepository surpriseMeRepository) {
    return new SurpriseMeViewModel(surpriseMeRepository);
  }
}
