/*
 * Creates ChargeVerifyOrder objects from fixed constructor arguments, with no dependencies.
 * create() returns the factory held in ChargeVerifyOrderFactoryHolder. provideChargeVerifyOrder()
 * wraps the new object in checkNotNullFromProvides, which throws NullPointerException on null, and
 * each get() call yields a new order object.
 */
package com.ixnevia.zigap.di;

import app.core.ChargeVerifyOrderFactoryHolder;

import com.ixnevia.zigap.model.charge.ChargeVerifyOrder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideChargeVerifyOrderFactory implements Factory<ChargeVerifyOrder> {
  @Override
  public ChargeVerifyOrder get() {
    return provideChargeVerifyOrder();
  }

  public static AppModule_ProvideChargeVerifyOrderFactory create() {
    return ChargeVerifyOrderFactoryHolder.INSTANCE;
  }

  public static ChargeVerifyOrder provideChargeVerifyOrder() {
    return Preconditions.checkNotNullFromProvides(new ChargeVerifyOrder(null, null, 3, null));
  }
}
