package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.OrderRepository;
import app.core.Provider2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider2 orderRepositoryProvider;

  public OrderViewModel_Factory(Provider2 orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider2 orderRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderRepository orderRepository) {
    return new OrderViewModel(orderRepository);
  }
}
