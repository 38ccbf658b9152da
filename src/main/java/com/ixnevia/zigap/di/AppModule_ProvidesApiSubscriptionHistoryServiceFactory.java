/*
 * Supplies SubscriptionHistoryApi to the Dagger graph: get() reads a Ju1 from its provider and
 * passes it to providesApiSubscriptionHistoryService, which builds the service through
 * PathBuilder2.createService and rejects a null result.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.PathBuilder2;
import app.core.SubscriptionHistoryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiSubscriptionHistoryServiceFactory implements Factory<SubscriptionHistoryApi> {
  /**
   * The only state the factory keeps; its get() is called anew each time this factory's get()
   * runs.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiSubscriptionHistoryServiceFactory(
      Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionHistoryApi get() {
    // No instance is cached here, so every call builds a new SubscriptionHistoryApi even though
    // Singleton is recorded in the scope metadata.
    return providesApiSubscriptionHistoryService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiSubscriptionHistoryServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiSubscriptionHistoryServiceFactory(retrofitProvider);
  }

  public static SubscriptionHistoryApi providesApiSubscriptionHistoryService(Ju1 retrofit) {
    // A null from createService becomes a NullPointerException rather than reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides((SubscriptionHistoryApi) PathBuilder2.createService(retrofit, "retrofit", SubscriptionHistoryApi.class, "create(...)"));
  }
}
