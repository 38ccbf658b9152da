/*
 * Creates DeleteAllWrapper objects from an ApiDeleteAllImpl pulled out of a single provider. get()
 * is the injection entry point, and newInstance is the direct path that skips the provider.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiDeleteAllImpl;
import app.core.DeleteAllWrapper;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAllRepository_Factory implements Factory<DeleteAllWrapper> {
  private final Provider deleteAllImplProvider;

  public DeleteAllRepository_Factory(Provider deleteAllImplProvider) {
    this.deleteAllImplProvider = deleteAllImplProvider;
  }

  @Override
  public DeleteAllWrapper get() {
    // Builds a new DeleteAllWrapper per call; a provider returning another type fails here with
    // ClassCastException.
    return newInstance((ApiDeleteAllImpl) deleteAllImplProvider.get());
  }

  public static DeleteAllRepository_Factory create(
      Provider deleteAllImplProvider) {
    return new DeleteAllRepository_Factory(deleteAllImplProvider);
  }

  public static DeleteAllWrapper newInstance(ApiDeleteAllImpl deleteAllImpl) {
    return new DeleteAllWrapper(deleteAllImpl);
  }
}
