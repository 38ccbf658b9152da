/*
 * Turns an ApiTicket from its provider into a new ApiTicketImpl for Dagger. get() is the injection
 * path, while the static newInstance lets callers build one directly from an ApiTicket they
 * already hold.
 */
package com.ixnevia.zigap.network.ticket;

import app.core.ApiTicket;
import app.core.ApiTicketImpl;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiTicketImpl_Factory implements Factory<ApiTicketImpl> {
  private final Provider apiTicketProvider;

  public ApiTicketImpl_Factory(Provider apiTicketProvider) {
    this.apiTicketProvider = apiTicketProvider;
  }

  @Override
  public ApiTicketImpl get() {
    // Nothing is cached here, so each get() fetches from the provider and constructs anew.
    return newInstance((ApiTicket) apiTicketProvider.get());
  }

  public static ApiTicketImpl_Factory create(Provider apiTicketProvider) {
    return new ApiTicketImpl_Factory(apiTicketProvider);
  }

  public static ApiTicketImpl newInstance(ApiTicket apiTicket) {
    return new ApiTicketImpl(apiTicket);
  }
}
