/*
 * Supplies ApiVerifyOtp to the Dagger graph: get() resolves a Ju1 and hands it to
 * providesApiVerifyOtpService, which creates the service via PathBuilder2.createService and
 * rejects null.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.ApiVerifyOtp;
import app.core.PathBuilder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiVerifyOtpServiceFactory implements Factory<ApiVerifyOtp> {
  /**
   * Resolved lazily inside get(), so building this factory does not require a Ju1 yet.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiVerifyOtpServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiVerifyOtp get() {
    // No caching happens here; two calls produce two ApiVerifyOtp objects from two provider
    // lookups.
    return providesApiVerifyOtpService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiVerifyOtpServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiVerifyOtpServiceFactory(retrofitProvider);
  }

  public static ApiVerifyOtp providesApiVerifyOtpService(Ju1 retrofit) {
    // Usable on its own with any Ju1; a null from createService becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides((ApiVerifyOtp) PathBuilder2.createService(retrofit, "retrofit", ApiVerifyOtp.class, "create(...)"));
  }
}
