/*
 * Dagger factory for ShareViewModel, which takes no dependencies. create returns a shared factory
 * from ShareViewModelFactoryInstances.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.ShareViewModel;
import app.core.ShareViewModelFactoryInstances;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  @Override
  public ShareViewModel get() {
    // Each get builds a new ShareViewModel.
    return newInstance();
  }

  public static ShareViewModel_Factory create() {
    return ShareViewModelFactoryInstances.INSTANCE;
  }

  public static ShareViewModel newInstance() {
    return new ShareViewModel();
  }
}
