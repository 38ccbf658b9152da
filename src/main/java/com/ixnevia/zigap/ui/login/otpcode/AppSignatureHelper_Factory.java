/*
 * Creates an AppSignatureHelper from the application Context that a Dagger provider supplies.
 * create() wraps the provider, and each get() fetches the Context again and builds a new helper
 * through newInstance(), so no instance is kept here.
 */
package com.ixnevia.zigap.ui.login.otpcode;

import app.core.AppSignatureHelper;
import javax.inject.Provider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppSignatureHelper_Factory implements Factory<AppSignatureHelper> {
  private final Provider contextProvider;

  public AppSignatureHelper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSignatureHelper get() {
    // The raw provider value is cast to Context; any other type fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static AppSignatureHelper_Factory create(Provider contextProvider) {
    return new AppSignatureHelper_Factory(contextProvider);
  }

  public static AppSignatureHelper newInstance(Context context) {
    return new AppSignatureHelper(context);
  }
}
