/*
 * Produces an AdvertisementService from the RetrofitClient its provider returns. get() fetches the
 * client on each call, and providesApiAdvertisementService() creates the service through
 * PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.AdvertisementService;
import app.core.PathBuilder2;
import javax.inject.Provider;
import app.core.RetrofitClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiAdvertisementServiceFactory implements Factory<AdvertisementService> {
  private final Provider retrofitProvider;

  public AppModule_ProvidesApiAdvertisementServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvertisementService get() {
    return providesApiAdvertisementService((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvidesApiAdvertisementServiceFactory create(
      Provider retrofitProvider) {
    return new AppModule_ProvidesApiAdvertisementServiceFactory(retrofitProvider);
  }

  public static AdvertisementService providesApiAdvertisementService(RetrofitClient retrofit) {
    // AdvertisementService.class is passed alongside the client, and the result is cast to
    // AdvertisementService and null-checked. A wrong type therefore throws ClassCastException and
    // a null throws NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        (AdvertisementService) PathBuilder2.createService(retrofit, "retrofit", AdvertisementService.class,
            "create(...)"));
  }
}
