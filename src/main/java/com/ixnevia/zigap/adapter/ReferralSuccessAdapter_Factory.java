/*
 * Hands out ReferralSuccessAdapter objects that need no inputs. create() reuses the factory held
 * in ReferralSuccessAdapterHolder rather than making a new one, and get() and newInstance() both
 * produce a fresh adapter on each call.
 */
package com.ixnevia.zigap.adapter;

import app.core.ReferralSuccessAdapter;
import app.core.ReferralSuccessAdapterHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralSuccessAdapter_Factory implements Factory<ReferralSuccessAdapter> {
  @Override
  public ReferralSuccessAdapter get() {
    return newInstance();
  }

  public static ReferralSuccessAdapter_Factory create() {
    return ReferralSuccessAdapterHolder.INSTANCE;
  }

  public static ReferralSuccessAdapter newInstance() {
    return new ReferralSuccessAdapter();
  }
}
