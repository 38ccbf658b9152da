/*
 * Despite the method name, the bound type is ApiCharge, created from the RetrofitClient the stored
 * provider returns. get() resolves the client each time and forwards it to
 * providesApiChargeFactorService(), which calls PathBuilder2.createService with ApiCharge.class,
 * casts the result and passes it through checkNotNullFromProvides. A null result therefore
 * surfaces as a NullPointerException rather than an injected null.
 */
package com.ixnevia.zigap.di;

import app.core.ApiCharge;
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
public final class AppModule_ProvidesApiChargeFactorServiceFactory implements Factory<ApiCharge> {
  private final Provider retrofitProvider;

  public AppModule_ProvidesApiChargeFactorServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCharge get() {
    return providesApiChargeFactorService((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvidesApiChargeFactorServiceFactory create(
      Provider retrofitProvider) {
    return new AppModule_ProvidesApiChargeFactorServiceFactory(retrofitProvider);
  }

  public static ApiCharge providesApiChargeFactorService(RetrofitClient retrofit) {
    return Preconditions.checkNotNullFromProvides(
        (ApiCharge) PathBuilder2.createService(retrofit, "retrofit", ApiCharge.class, "create(...)"));
  }
}
