/*
 * Produces OrderRepository objects by reading an ApiOrderImpl from its one provider and passing it
 * to newInstance, whose only step is the OrderRepository constructor.
 */
package com.ixnevia.zigap.repository;

import app.core.ApiOrderImpl;
import app.core.OrderRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider apiOrderImplProvider;

  public OrderRepository_Factory(Provider apiOrderImplProvider) {
    this.apiOrderImplProvider = apiOrderImplProvider;
  }

  @Override
  public OrderRepository get() {
    // Each call asks the provider again and returns a new OrderRepository; a provider result of
    // any other type throws ClassCastException here.
    return newInstance((ApiOrderImpl) apiOrderImplProvider.get());
  }

  public static OrderRepository_Factory create(
      Provider apiOrderImplProvider) {
    return new OrderRepository_Factory(apiOrderImplProvider);
  }

  public static OrderRepository newInstance(ApiOrderImpl apiOrderImpl) {
    return new OrderRepository(apiOrderImpl);
  }
}
