/*
 * Builds ContactRepository objects for Dagger. get() fetches an ApiContactImpl from the stored
 * provider, casts it and passes it to newInstance, whose only step is the ContactRepository
 * constructor.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiContactImpl;
import app.core.ContactRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactRepository_Factory implements Factory<ContactRepository> {
  /**
   * Raw provider set once by the constructor; get() is its only reader.
   */
  private final Provider apiContactImplProvider;

  public ContactRepository_Factory(Provider apiContactImplProvider) {
    this.apiContactImplProvider = apiContactImplProvider;
  }

  @Override
  public ContactRepository get() {
    // Nothing is cached, so each call builds a new ContactRepository.
    return newInstance((ApiContactImpl) apiContactImplProvider.get());
  }

  public static ContactRepository_Factory create(
      Provider apiContactImplProvider) {
    return new ContactRepository_Factory(apiContactImplProvider);
  }

  public static ContactRepository newInstance(ApiContactImpl apiContactImpl) {
    return new ContactRepository(apiContactImpl);
  }
}
