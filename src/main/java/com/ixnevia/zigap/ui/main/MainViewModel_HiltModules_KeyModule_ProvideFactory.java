/*
 * Dagger factory that supplies a Boolean under Hilt's HiltViewModelMap.KeySet qualifier. provide()
 * always returns true and get() boxes it, while create() returns the instance held in
 * MainViewModelProviderHolder.FACTORY rather than constructing one.
 */
package com.ixnevia.zigap.ui.main;

import app.core.MainViewModelProviderHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MainViewModelProviderHolder.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
