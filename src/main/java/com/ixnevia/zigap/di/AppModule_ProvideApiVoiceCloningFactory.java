/*
 * Exposes an ApiVoiceCloning instance for injection by handing the provider's RetrofitClient and
 * ApiVoiceCloning.class to PathBuilder2.createService. create() only captures the provider; the
 * client is fetched when get() runs.
 */
package com.ixnevia.zigap.di;

import app.core.ApiVoiceCloning;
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
public final class AppModule_ProvideApiVoiceCloningFactory implements Factory<ApiVoiceCloning> {
  private final Provider retrofitProvider;

  public AppModule_ProvideApiVoiceCloningFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiVoiceCloning get() {
    return provideApiVoiceCloning((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvideApiVoiceCloningFactory create(
      Provider retrofitProvider) {
    return new AppModule_ProvideApiVoiceCloningFactory(retrofitProvider);
  }

  public static ApiVoiceCloning provideApiVoiceCloning(RetrofitClient retrofit) {
    // The returned object is cast to ApiVoiceCloning and then null-checked, so get() either
    // returns a non-null value or throws ClassCastException or NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        (ApiVoiceCloning) PathBuilder2.createService(retrofit, "retrofit", ApiVoiceCloning.class, "create(...)"));
  }
}
