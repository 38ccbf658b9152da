/*
 * Supplies ApiTicket to the Dagger graph: get() takes a Ju1 from its provider and passes it to
 * providesApiTicketService, which creates the service with PathBuilder2.createService.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import javax.inject.Provider;

import app.core.ApiTicket;
import app.core.PathBuilder2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesApiTicketServiceFactory implements Factory<ApiTicket> {
  /**
   * Queried once per get() call; the factory stores nothing else.
   */
  private final Provider<Ju1> retrofitProvider;

  public AppModule_ProvidesApiTicketServiceFactory(Provider<Ju1> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiTicket get() {
    return providesApiTicketService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiTicketServiceFactory create(
      Provider<Ju1> retrofitProvider) {
    return new AppModule_ProvidesApiTicketServiceFactory(retrofitProvider);
  }

  public static ApiTicket providesApiTicketService(Ju1 retrofit) {
    // The cast to ApiTicket fails with ClassCastException on a different type, and a null result
    // fails with NullPointerException, so the binding is either a real ApiTicket or an exception.
    return Preconditions.checkNotNullFromProvides((ApiTicket) PathBuilder2.createService(retrofit, "retrofit", ApiTicket.class, "create(...)"));
  }
}
