/*
 * Dagger factory that supplies a Boolean under Hilt's HiltViewModelMap.KeySet qualifier. provide()
 * always returns true, get() boxes that result, and create() returns the instance held in
 * ProfileViewModelProviderHolder.FACTORY instead of building a new one.
 */
package com.ixnevia.zigap.ui.login.profile;

import core.ProfileViewModelProviderHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProfileViewModelProviderHolder.FACTORY;
  }

  public static boolean provide() {
    return true;
  }
}
