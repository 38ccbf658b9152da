/*
 * Supplies the constant true under Hilt's view-model key set, which registers SurpriseMeViewModel
 * as a Hilt view model. create returns the shared instance held by SurpriseMeViewModelModule
 * instead of a new one, and get boxes provide().
 */
package com.ixnevia.zigap.ui.surprise;

import shared.SurpriseMeViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class SurpriseMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SurpriseMeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return SurpriseMeViewModelModule.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
