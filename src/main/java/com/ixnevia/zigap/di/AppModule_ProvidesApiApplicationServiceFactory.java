/*
 * Makes an ApplicationService available for injection from a RetrofitClient provider. create()
 * stores the provider, and get() queries it on each call. providesApiApplicationService() can be
 * called directly with a client to skip the provider.
 */
package com.ixnevia.zigap.di;

import app.core.ApplicationService;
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
public final class AppModule_ProvidesApiApplicationServiceFactory implements Factory<ApplicationService> {
  private final Provider retrofitProvider;

  public AppModule_ProvidesApiApplicationServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApplicationService get() {
    return providesApiApplicationService((RetrofitClient) retrofitProvider.get());
  }

  public static AppModule_ProvidesApiApplicationServiceFactory create(
      Provider retrofitProvider) {
    return new AppModule_ProvidesApiApplicationServiceFactory(retrofitProvider);
  }

  public static ApplicationService providesApiApplicationService(RetrofitClient retrofit) {
    // checkNotNullFromProvides turns a null from createService into a NullPointerException, and a
    // value of another type fails at the cast before that check runs.
    return Preconditions.checkNotNullFromProvides(
        (ApplicationService) PathBuilder2.createService(retrofit, "retrofit", ApplicationService.class,
            "create(...)"));
  }
}
