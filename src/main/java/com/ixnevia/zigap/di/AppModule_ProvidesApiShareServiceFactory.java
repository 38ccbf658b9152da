/*
 * Supplies ApiShare to the Dagger graph: get() pulls a Ju1 from the held provider and passes it to
 * the static providesApiShareService, which asks PathBuilder2.createService for an ApiShare.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.ApiShare;
import app.core.PathBuilder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiShareServiceFactory implements Factory<ApiShare> {
  /**
   * Read on every get() call, so the Ju1 is obtained when an ApiShare is needed, not when the
   * factory is built.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiShareServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiShare get() {
    return providesApiShareService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiShareServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiShareServiceFactory(retrofitProvider);
  }

  public static ApiShare providesApiShareService(Ju1 retrofit) {
    // The cast throws ClassCastException if createService returns another type, and
    // checkNotNullFromProvides turns a null into a NullPointerException.
    return Preconditions.checkNotNullFromProvides((ApiShare) PathBuilder2.createService(retrofit, "retrofit", ApiShare.class, "create(...)"));
  }
}
