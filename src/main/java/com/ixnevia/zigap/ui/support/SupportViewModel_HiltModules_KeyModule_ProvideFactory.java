/*
 * Supplies the constant true under Hilt's view-model key set, which registers SupportViewModel as
 * a Hilt view model. create returns the shared instance held by SupportViewModelProviderHolder
 * rather than allocating one, and get boxes the result of provide().
 */
package com.ixnevia.zigap.ui.support;

import app.core.SupportViewModelProviderHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return SupportViewModelProviderHolder.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
