/*
 * Dependency-free factory for ReferralSentAdapter. create() returns the shared factory object kept
 * in ReferralSentAdapterHolder, and get() constructs a new adapter through newInstance() each time
 * it is called.
 */
package com.ixnevia.zigap.adapter;

import app.core.ReferralSentAdapter;
import app.core.ReferralSentAdapterHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralSentAdapter_Factory implements Factory<ReferralSentAdapter> {
  @Override
  public ReferralSentAdapter get() {
    return newInstance();
  }

  public static ReferralSentAdapter_Factory create() {
    return ReferralSentAdapterHolder.INSTANCE;
  }

  public static ReferralSentAdapter newInstance() {
    return new ReferralSentAdapter();
  }
}
