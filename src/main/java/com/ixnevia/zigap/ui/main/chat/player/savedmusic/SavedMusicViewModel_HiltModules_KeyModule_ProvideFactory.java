/*
 * Supplies the constant true bound under Hilt's view-model key-set qualifier for
 * SavedMusicViewModel, and get just returns provide().
 */
package com.ixnevia.zigap.ui.main.chat.player.savedmusic;

import app.core.SavedMusicViewModelKeyFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SavedMusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a shared instance held in another class instead of allocating one, which works because
   * this factory has no fields.
   */
  public static SavedMusicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SavedMusicViewModelKeyFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
