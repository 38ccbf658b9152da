/*
 * Builds ApiSendOtpImpl for Dagger: get asks the stored provider for an ApiSendOtp, casts it, and
 * passes it to newInstance, which calls the constructor.
 */
package com.ixnevia.zigap.network.sendotp;

import javax.inject.Provider;
import app.core.ApiSendOtp;
import app.core.ApiSendOtpImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiSendOtpImpl_Factory implements Factory<ApiSendOtpImpl> {
  private final Provider apiSendOtpProvider;

  public ApiSendOtpImpl_Factory(Provider apiSendOtpProvider) {
    this.apiSendOtpProvider = apiSendOtpProvider;
  }

  @Override
  public ApiSendOtpImpl get() {
    // Nothing is cached here, so each get yields a new ApiSendOtpImpl, and a wrong provider type
    // throws ClassCastException.
    return newInstance((ApiSendOtp) apiSendOtpProvider.get());
  }

  public static ApiSendOtpImpl_Factory create(Provider apiSendOtpProvider) {
    return new ApiSendOtpImpl_Factory(apiSendOtpProvider);
  }

  public static ApiSendOtpImpl newInstance(ApiSendOtp apiSendOtp) {
    return new ApiSendOtpImpl(apiSendOtp);
  }
}
