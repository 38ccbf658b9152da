/*
 * Provides the dO bound under the ApplicationScope qualifier, built by providesCoroutineScope as
 * Hh2.a applied to H22.F(Qc1.f(), IY.a_4) and null-checked.
 */
package com.ixnevia.zigap.di;

import app.core.H22;
import app.core.Hh2;
import app.core.IY;
import app.core.Qc1;
import app.core.dO;

import app.core.CoroutineScopeHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixnevia.zigap.di.ApplicationScope")
@DaggerGenerated
public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Factory<dO> {
  @Override
  public dO get() {
    return providesCoroutineScope();
  }

  public static CoroutineScopesModule_ProvidesCoroutineScopeFactory create() {
    // With no fields to capture, create() returns the shared INSTANCE from CoroutineScopeHolder
    // instead of allocating; get() still builds a new dO each call.
    return CoroutineScopeHolder.INSTANCE;
  }

  public static dO providesCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(Hh2.a(H22.F(Qc1.f(), IY.a_4)));
  }
}
