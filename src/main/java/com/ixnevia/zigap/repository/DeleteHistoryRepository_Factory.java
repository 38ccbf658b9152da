/*
 * Supplies DeleteHistoryRepository objects. get() reads an ApiDeleteHistoryImpl from its provider
 * and passes it to newInstance, which calls the DeleteHistoryRepository constructor, and create
 * builds the factory from a provider the same way the public constructor does.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiDeleteHistoryImpl;
import app.core.DeleteHistoryRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteHistoryRepository_Factory implements Factory<DeleteHistoryRepository> {
  /**
   * Raw Provider, so results need the cast in get(); it is final and set only in the constructor.
   */
  private final Provider apiDeleteHistoryImplProvider;

  public DeleteHistoryRepository_Factory(
      Provider apiDeleteHistoryImplProvider) {
    this.apiDeleteHistoryImplProvider = apiDeleteHistoryImplProvider;
  }

  @Override
  public DeleteHistoryRepository get() {
    // Each call constructs a new DeleteHistoryRepository and keeps no reference to it.
    return newInstance((ApiDeleteHistoryImpl) apiDeleteHistoryImplProvider.get());
  }

  public static DeleteHistoryRepository_Factory create(
      Provider apiDeleteHistoryImplProvider) {
    return new DeleteHistoryRepository_Factory(apiDeleteHistoryImplProvider);
  }

  public static DeleteHistoryRepository newInstance(
      ApiDeleteHistoryImpl apiDeleteHistoryImpl) {
    return new DeleteHistoryRepository(apiDeleteHistoryImpl);
  }
}
