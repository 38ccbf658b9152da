/*
 * Turns an ApiFirebaseImpl taken from its provider into a new FirebaseRepository. get() serves
 * injection, create wraps a provider, and newInstance builds one directly from an ApiFirebaseImpl
 * already in hand.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiFirebaseImpl;
import app.core.FirebaseRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider firebaseImplProvider;

  public FirebaseRepository_Factory(Provider firebaseImplProvider) {
    this.firebaseImplProvider = firebaseImplProvider;
  }

  @Override
  public FirebaseRepository get() {
    // Every call builds a new FirebaseRepository; the cast from the raw provider result fails with
    // ClassCastException on any other type.
    return newInstance((ApiFirebaseImpl) firebaseImplProvider.get());
  }

  public static FirebaseRepository_Factory create(
      Provider firebaseImplProvider) {
    return new FirebaseRepository_Factory(firebaseImplProvider);
  }

  public static FirebaseRepository newInstance(ApiFirebaseImpl firebaseImpl) {
    return new FirebaseRepository(firebaseImpl);
  }
}
