/*
 * Dagger factory for OrderViewModel. On each get it takes the OrderRepository from its provider
 * and passes it to the constructor.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.OrderRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider orderRepositoryProvider;

  public OrderViewModel_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Each get builds a new view model. Whether an instance is kept is up to the ViewModelStore
    // that requested it.
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider orderRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Direct construction for callers that already have a repository.
   */
  public static OrderViewModel newInstance(OrderRepository orderRepository) {
    return new OrderViewModel(orderRepository);
  }
}
