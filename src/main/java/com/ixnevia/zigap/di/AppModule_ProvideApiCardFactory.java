/*
 * Provides a CardApi from a RetrofitClient supplied by a provider. get() fetches the client, and
 * provideApiCard() passes it with CardApi.class to PathBuilder2.createService, casts the result
 * and rejects null through Dagger's Preconditions. The singleton scope is only recorded as
 * metadata here; get() itself caches nothing and repeats the creation on each call.
 */
package com.ixnevia.zigap.di;

import app.core.CardApi;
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
public final class AppModule_ProvideApiCardFactory implements Factory<CardApi> {
  private final Provider retrofitProvider;

  public AppModule_ProvideApiCardFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardApi get() {
    return provideApiCard((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvideApiCardFactory create(Provider retrofitProvider) {
    return new AppModule_ProvideApiCardFactory(retrofitProvider);
  }

  public static CardApi provideApiCard(RetrofitClient retrofit) {
    return Preconditions.checkNotNullFromProvides(
        (CardApi) PathBuilder2.createService(retrofit, "retrofit", CardApi.class, "create(...)"));
  }
}
