/*
 * Builds ProductRepository instances for injection by pulling an ApiProductImpl from the held
 * provider and passing it to the ProductRepository constructor, one new repository per get() call.
 */
package com.ixnevia.zigap.repository;

import app.core.ProductRepository;
import javax.inject.Provider;
import app.core.ApiProductImpl;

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
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  // Asked once per get(); nothing it returns is cached in this class.
  private final Provider apiProductImplProvider;

  public ProductRepository_Factory(Provider apiProductImplProvider) {
    this.apiProductImplProvider = apiProductImplProvider;
  }

  @Override
  public ProductRepository get() {
    // The cast narrows the raw provider's Object result, so a mismatched binding throws
    // ClassCastException at this point.
    return newInstance((ApiProductImpl) apiProductImplProvider.get());
  }

  public static ProductRepository_Factory create(Provider apiProductImplProvider) {
    return new ProductRepository_Factory(apiProductImplProvider);
  }

  public static ProductRepository newInstance(ApiProductImpl apiProductImpl) {
    return new ProductRepository(apiProductImpl);
  }
}
