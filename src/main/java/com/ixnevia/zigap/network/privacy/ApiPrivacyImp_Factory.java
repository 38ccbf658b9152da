/*
 * Supplies ApiPrivacyImp instances to Dagger: get pulls a FinanceAuthApi from the held provider,
 * casts it, and hands it to newInstance, which calls the constructor.
 */
package com.ixnevia.zigap.network.privacy;

import javax.inject.Provider;
import core.ApiPrivacyImp;
import app.core.FinanceAuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiPrivacyImp_Factory implements Factory<ApiPrivacyImp> {
  private final Provider apiPrivacyProvider;

  public ApiPrivacyImp_Factory(Provider apiPrivacyProvider) {
    this.apiPrivacyProvider = apiPrivacyProvider;
  }

  @Override
  public ApiPrivacyImp get() {
    // Each call asks the provider again and builds a new object, and a provider that yields
    // something other than a FinanceAuthApi fails here with ClassCastException.
    return newInstance((FinanceAuthApi) apiPrivacyProvider.get());
  }

  public static ApiPrivacyImp_Factory create(Provider apiPrivacyProvider) {
    return new ApiPrivacyImp_Factory(apiPrivacyProvider);
  }

  public static ApiPrivacyImp newInstance(FinanceAuthApi apiPrivacy) {
    return new ApiPrivacyImp(apiPrivacy);
  }
}
