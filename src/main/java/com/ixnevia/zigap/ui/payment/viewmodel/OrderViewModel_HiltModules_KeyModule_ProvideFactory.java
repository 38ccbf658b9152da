/*
 * Supplies the constant true under Hilt's HiltViewModelMap key set, which registers OrderViewModel
 * as a Hilt view model. create returns the shared instance held by
 * OrderViewModelKeyModuleInstances.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.OrderViewModelKeyModuleInstances;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OrderViewModelKeyModuleInstances.INSTANCE;
  }

  /**
   * The value carries no data; only the presence of the binding matters.
   */
  public static boolean provide() {
    return true;
  }
}
