/*
 * Builds the ErrorContext object used by the login screens from an application Context, an
 * OtpRepository and a VerifyOtpRepository, each supplied through a Dagger provider. create() wraps
 * the three providers in a factory. get() takes one value from each provider and passes them to
 * newInstance(), which calls the ErrorContext constructor in the same argument order.
 */
package com.ixnevia.zigap.ui.login;

import app.core.ErrorContext;
import app.core.OtpRepository;
import javax.inject.Provider;
import app.core.VerifyOtpRepository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<ErrorContext> {
  private final Provider contextProvider;

  private final Provider otpRepositoryProvider;

  private final Provider verifyOtpRepositoryProvider;

  public LoginViewModel_Factory(Provider contextProvider,
      Provider otpRepositoryProvider,
      Provider verifyOtpRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.verifyOtpRepositoryProvider = verifyOtpRepositoryProvider;
  }

  @Override
  public ErrorContext get() {
    // The providers are raw, so each value is cast here; a provider that yields another type fails
    // with ClassCastException at this point. Every get() call asks each provider again.
    return newInstance((Context) contextProvider.get(), (OtpRepository) otpRepositoryProvider.get(),
        (VerifyOtpRepository) verifyOtpRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider contextProvider, Provider otpRepositoryProvider,
      Provider verifyOtpRepositoryProvider) {
    return new LoginViewModel_Factory(contextProvider, otpRepositoryProvider, verifyOtpRepositoryProvider);
  }

  public static ErrorContext newInstance(Context context, OtpRepository otpRepository,
      VerifyOtpRepository verifyOtpRepository) {
    return new ErrorContext(context, otpRepository, verifyOtpRepository);
  }
}
