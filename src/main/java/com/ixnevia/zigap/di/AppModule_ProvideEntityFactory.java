/*
 * Despite the method name, the object supplied is a BodyDeleteHistory, built with fixed
 * constructor arguments and no dependencies. create() returns
 * BodyDeleteHistoryFactoryHolder.INSTANCE, and each get() constructs and null-checks a new
 * instance.
 */
package com.ixnevia.zigap.di;

import app.core.BodyDeleteHistoryFactoryHolder;

import com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideEntityFactory implements Factory<BodyDeleteHistory> {
  @Override
  public BodyDeleteHistory get() {
    return provideEntity();
  }

  public static AppModule_ProvideEntityFactory create() {
    return BodyDeleteHistoryFactoryHolder.INSTANCE;
  }

  public static BodyDeleteHistory provideEntity() {
    return Preconditions.checkNotNullFromProvides(new BodyDeleteHistory(null, 1, null));
  }
}
