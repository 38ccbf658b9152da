/*
 * Supplies the constant true for Hilt's view-model key set, as its qualifier metadata marks. get
 * boxes the result of provide, and create returns the factory held in
 * CardViewModelKeyFactoryHolder.
 */
package com.ixnevia.zigap.ui.card;

import app.core.CardViewModelKeyFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CardViewModelKeyFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }
}
