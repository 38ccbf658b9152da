/*
 * Supplies the constant true under the Hilt view-model key-set qualifier. get() boxes the result
 * of provide(), and create() hands back the shared LoginViewModelKeyHolder.INSTANCE rather than
 * building a new factory.
 */
package com.ixnevia.zigap.ui.login;

import app.core.LoginViewModelKeyHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LoginViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
