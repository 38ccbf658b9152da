/*
 * Builds ApiProductImpl objects for Dagger by reading an ApiProduct from the stored provider in
 * get and passing it to newInstance, the single place the constructor is called.
 */
package com.ixnevia.zigap.network.product;

import javax.inject.Provider;
import app.core.ApiProduct;
import app.core.ApiProductImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiProductImpl_Factory implements Factory<ApiProductImpl> {
  private final Provider apiProductProvider;

  public ApiProductImpl_Factory(Provider apiProductProvider) {
    this.apiProductProvider = apiProductProvider;
  }

  @Override
  public ApiProductImpl get() {
    // The raw provider returns Object, so the cast is checked only at run time, and every get call
    // repeats the lookup and makes a fresh instance.
    return newInstance((ApiProduct) apiProductProvider.get());
  }

  public static ApiProductImpl_Factory create(Provider apiProductProvider) {
    return new ApiProductImpl_Factory(apiProductProvider);
  }

  public static ApiProductImpl newInstance(ApiProduct apiProduct) {
    return new ApiProductImpl(apiProduct);
  }
}
