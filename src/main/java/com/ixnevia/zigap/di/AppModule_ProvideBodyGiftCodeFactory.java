/*
 * Provides a BodyGiftCard built with fixed constructor arguments and no dependencies. create()
 * returns the factory kept in BodyGiftCardFactoryHolder. get() builds a new BodyGiftCard on every
 * call, so objects obtained from separate calls to this factory are distinct instances.
 */
package com.ixnevia.zigap.di;

import app.core.BodyGiftCardFactoryHolder;

import com.ixnevia.zigap.model.giftcard.BodyGiftCard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBodyGiftCodeFactory implements Factory<BodyGiftCard> {
  @Override
  public BodyGiftCard get() {
    return provideBodyGiftCode();
  }

  public static AppModule_ProvideBodyGiftCodeFactory create() {
    return BodyGiftCardFactoryHolder.INSTANCE;
  }

  public static BodyGiftCard provideBodyGiftCode() {
    return Preconditions.checkNotNullFromProvides(new BodyGiftCard(null, 1, null));
  }
}
