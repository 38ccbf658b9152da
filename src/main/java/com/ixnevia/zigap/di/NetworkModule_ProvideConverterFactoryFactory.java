/*
 * Supplies the nl0 binding: provideConverterFactory makes a new ll0 and wraps it in a new nl0, so
 * each get() call yields a fresh pair with no ll0 shared between results.
 */
package com.ixnevia.zigap.di;

import app.core.ll0;
import app.core.nl0;

import app.core.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<nl0> {
  private final NetworkModule module;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public nl0 get() {
    return provideConverterFactory(module);
  }

  public static NetworkModule_ProvideConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideConverterFactoryFactory(module);
  }

  public static nl0 provideConverterFactory(NetworkModule instance) {
    // Created per call; this factory keeps no reference to it after handing it to the nl0
    // constructor.
    ll0 serializer = new ll0();
    // Null-checked, so a null nl0 fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(new nl0(serializer));
  }
}
