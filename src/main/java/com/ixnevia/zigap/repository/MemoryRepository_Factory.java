/*
 * Builds MemoryRepository objects from an ApiMemoryImp fetched out of a single provider, routing
 * through newInstance. Callers can also use newInstance directly with an ApiMemoryImp they already
 * hold.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiMemoryImp;
import app.core.MemoryRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemoryRepository_Factory implements Factory<MemoryRepository> {
  private final Provider apiMemoryImpProvider;

  public MemoryRepository_Factory(Provider apiMemoryImpProvider) {
    this.apiMemoryImpProvider = apiMemoryImpProvider;
  }

  @Override
  public MemoryRepository get() {
    // Queries the provider on each call and constructs a new MemoryRepository; the cast throws
    // ClassCastException if the provider yields another type.
    return newInstance((ApiMemoryImp) apiMemoryImpProvider.get());
  }

  public static MemoryRepository_Factory create(
      Provider apiMemoryImpProvider) {
    return new MemoryRepository_Factory(apiMemoryImpProvider);
  }

  public static MemoryRepository newInstance(ApiMemoryImp apiMemoryImp) {
    return new MemoryRepository(apiMemoryImp);
  }
}
