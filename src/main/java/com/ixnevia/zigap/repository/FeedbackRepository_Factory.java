/*
 * Builds FeedbackRepository objects for Dagger by reading an ApiFeedbackImpl from one provider and
 * handing it to the constructor through newInstance; the factory holds no other state.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiFeedbackImpl;
import app.core.FeedbackRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider apiFeedbackImplProvider;

  public FeedbackRepository_Factory(Provider apiFeedbackImplProvider) {
    this.apiFeedbackImplProvider = apiFeedbackImplProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The provider is queried anew on each call and its result cast; a non-ApiFeedbackImpl value
    // throws ClassCastException, and no instance is reused.
    return newInstance((ApiFeedbackImpl) apiFeedbackImplProvider.get());
  }

  public static FeedbackRepository_Factory create(
      Provider apiFeedbackImplProvider) {
    return new FeedbackRepository_Factory(apiFeedbackImplProvider);
  }

  public static FeedbackRepository newInstance(ApiFeedbackImpl apiFeedbackImpl) {
    return new FeedbackRepository(apiFeedbackImpl);
  }
}
