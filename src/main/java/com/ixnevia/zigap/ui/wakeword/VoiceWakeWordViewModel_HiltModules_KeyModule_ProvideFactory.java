/*
 * Supplies the constant true under Hilt's view-model key set, which registers
 * VoiceWakeWordViewModel as a Hilt view model. create returns the shared instance held by
 * VoiceWakeWordViewModelModule, and get boxes provide().
 */
package com.ixnevia.zigap.ui.wakeword;

import shared.VoiceWakeWordViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class VoiceWakeWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceWakeWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VoiceWakeWordViewModelModule.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
