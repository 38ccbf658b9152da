/*
 * Supplies a FinanceAuthApi built from the RetrofitClient its provider yields. get() resolves the
 * client on each call and delegates to provideApiPrivacy().
 */
package com.ixnevia.zigap.di;

import app.core.FinanceAuthApi;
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
public final class AppModule_ProvideApiPrivacyFactory implements Factory<FinanceAuthApi> {
  private final Provider retrofitProvider;

  public AppModule_ProvideApiPrivacyFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinanceAuthApi get() {
    return provideApiPrivacy((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvideApiPrivacyFactory create(Provider retrofitProvider) {
    return new AppModule_ProvideApiPrivacyFactory(retrofitProvider);
  }

  public static FinanceAuthApi provideApiPrivacy(RetrofitClient retrofit) {
    // checkNotNullFromProvides throws NullPointerException when createService returns null, so
    // this binding never yields null. A result that is not a FinanceAuthApi fails earlier, at the
    // cast, with ClassCastException.
    return Preconditions.checkNotNullFromProvides(
        (FinanceAuthApi) PathBuilder2.createService(retrofit, "retrofit", FinanceAuthApi.class, "create(...)"));
  }
}
