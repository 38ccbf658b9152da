/*
 * Supplies the constant true under Hilt's view-model key set, which registers VoiceViewModel as a
 * Hilt view model. create returns the shared instance held by VoiceViewModelModule, and get boxes
 * provide().
 */
package com.ixnevia.zigap.ui.voice;

import app.core.VoiceViewModelModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class VoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VoiceViewModelModule.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
