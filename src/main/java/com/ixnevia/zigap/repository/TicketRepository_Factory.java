/*
 * Supplies TicketRepository objects for injection by fetching an ApiTicketImpl from the held
 * provider inside get() and passing it to the TicketRepository constructor.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiTicketImpl;
import javax.inject.Provider;
import app.core.TicketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketRepository_Factory implements Factory<TicketRepository> {
  // Not called at construction, so the provider is first used on the first get().
  private final Provider apiTicketImplProvider;

  public TicketRepository_Factory(Provider apiTicketImplProvider) {
    this.apiTicketImplProvider = apiTicketImplProvider;
  }

  @Override
  public TicketRepository get() {
    return newInstance((ApiTicketImpl) apiTicketImplProvider.get());
  }

  public static TicketRepository_Factory create(Provider apiTicketImplProvider) {
    return new TicketRepository_Factory(apiTicketImplProvider);
  }

  // Builds from an ApiTicketImpl that the caller supplies, without the provider; each call yields
  // a new TicketRepository.
  public static TicketRepository newInstance(ApiTicketImpl apiTicketImpl) {
    return new TicketRepository(apiTicketImpl);
  }
}
