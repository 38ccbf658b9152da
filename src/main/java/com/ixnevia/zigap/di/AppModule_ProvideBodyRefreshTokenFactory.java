/*
 * Yields a RefreshTokenBody made with the constant arguments shown and needs no injected inputs.
 * create() reuses RefreshTokenBodyFactoryHolder.INSTANCE. Each get() constructs a separate body
 * and null-checks it, so changes made to one body do not show up in the next one this factory
 * returns.
 */
package com.ixnevia.zigap.di;

import app.core.RefreshTokenBodyFactoryHolder;

import com.ixnevia.zigap.model.refresh_token.RefreshTokenBody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBodyRefreshTokenFactory implements Factory<RefreshTokenBody> {
  @Override
  public RefreshTokenBody get() {
    return provideBodyRefreshToken();
  }

  public static AppModule_ProvideBodyRefreshTokenFactory create() {
    return RefreshTokenBodyFactoryHolder.INSTANCE;
  }

  public static RefreshTokenBody provideBodyRefreshToken() {
    return Preconditions.checkNotNullFromProvides(
        new RefreshTokenBody(null, 1, null));
  }
}
