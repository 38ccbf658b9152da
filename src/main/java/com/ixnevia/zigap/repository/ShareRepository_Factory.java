/*
 * Supplies ShareRepository instances: get() takes an ApiShareImpl from shareImplProvider and
 * passes it to the ShareRepository constructor, producing a new repository on every call.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiShareImpl;
import app.core.ShareRepository;
import javax.inject.Provider;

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
public final class ShareRepository_Factory implements Factory<ShareRepository> {
  // Untyped, so ApiShareImpl is enforced only by the cast in get(), which throws
  // ClassCastException on any other type.
  private final Provider shareImplProvider;

  public ShareRepository_Factory(Provider shareImplProvider) {
    this.shareImplProvider = shareImplProvider;
  }

  @Override
  public ShareRepository get() {
    return newInstance((ApiShareImpl) shareImplProvider.get());
  }

  public static ShareRepository_Factory create(Provider shareImplProvider) {
    return new ShareRepository_Factory(shareImplProvider);
  }

  // Lets a caller who already holds an ApiShareImpl build the repository directly.
  public static ShareRepository newInstance(ApiShareImpl shareImpl) {
    return new ShareRepository(shareImpl);
  }
}
