/*
 * Supplies the ApiSessions binding from a provided RetrofitClient. create() stores the provider
 * without resolving it. get() resolves the client and calls provideSessionService(), which asks
 * PathBuilder2.createService for an ApiSessions, casts it and throws NullPointerException through
 * checkNotNullFromProvides if the result is null. get() keeps nothing between calls, so each call
 * repeats the lookup and creation.
 */
package com.ixnevia.zigap.di;

import app.core.ApiSessions;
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
public final class AppModule_ProvideSessionServiceFactory implements Factory<ApiSessions> {
  private final Provider retrofitProvider;

  public AppModule_ProvideSessionServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiSessions get() {
    return provideSessionService((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvideSessionServiceFactory create(Provider retrofitProvider) {
    return new AppModule_ProvideSessionServiceFactory(retrofitProvider);
  }

  public static ApiSessions provideSessionService(RetrofitClient retrofit) {
    return Preconditions.checkNotNullFromProvides(
        (ApiSessions) PathBuilder2.createService(retrofit, "retrofit", ApiSessions.class, "create(...)"));
  }
}
