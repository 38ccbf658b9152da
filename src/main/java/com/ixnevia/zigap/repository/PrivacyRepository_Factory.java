/*
 * Supplies ApiPrivacyHolder objects to dependency injection: the stored provider yields an
 * ApiPrivacyImpl on each get(), and newInstance wraps it in a new holder.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiPrivacyHolder;
import javax.inject.Provider;
import app.core.ApiPrivacyImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivacyRepository_Factory implements Factory<ApiPrivacyHolder> {
  // This is a raw Provider, so get() casts its result to ApiPrivacyImpl, and a value of any other
  // type fails there with ClassCastException.
  private final Provider apiPrivacyImpProvider;

  public PrivacyRepository_Factory(Provider apiPrivacyImpProvider) {
    this.apiPrivacyImpProvider = apiPrivacyImpProvider;
  }

  @Override
  public ApiPrivacyHolder get() {
    return newInstance((ApiPrivacyImpl) apiPrivacyImpProvider.get());
  }

  public static PrivacyRepository_Factory create(
      Provider apiPrivacyImpProvider) {
    return new PrivacyRepository_Factory(apiPrivacyImpProvider);
  }

  // A direct constructor call, usable without a provider when an ApiPrivacyImpl is already at
  // hand.
  public static ApiPrivacyHolder newInstance(ApiPrivacyImpl apiPrivacyImp) {
    return new ApiPrivacyHolder(apiPrivacyImp);
  }
}
