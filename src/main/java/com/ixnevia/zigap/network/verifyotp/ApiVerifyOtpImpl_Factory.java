/*
 * Produces ApiVerifyOtpImpl objects. get() fetches an ApiVerifyOtp from the stored provider and
 * forwards it to newInstance, which only calls the constructor, and create is a static shorthand
 * for the constructor.
 */
package com.ixnevia.zigap.network.verifyotp;

import app.core.ApiVerifyOtp;
import app.core.ApiVerifyOtpImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiVerifyOtpImpl_Factory implements Factory<ApiVerifyOtpImpl> {
  /**
   * Raw Provider with no type argument, so get() must cast what it returns; set once in the
   * constructor and never replaced.
   */
  private final Provider apiVerifyOtpProvider;

  public ApiVerifyOtpImpl_Factory(Provider apiVerifyOtpProvider) {
    this.apiVerifyOtpProvider = apiVerifyOtpProvider;
  }

  @Override
  public ApiVerifyOtpImpl get() {
    return newInstance((ApiVerifyOtp) apiVerifyOtpProvider.get());
  }

  public static ApiVerifyOtpImpl_Factory create(Provider apiVerifyOtpProvider) {
    return new ApiVerifyOtpImpl_Factory(apiVerifyOtpProvider);
  }

  public static ApiVerifyOtpImpl newInstance(ApiVerifyOtp apiVerifyOtp) {
    return new ApiVerifyOtpImpl(apiVerifyOtp);
  }
}
