/*
 * Provides a JsonMapper made with its no-argument constructor and needs no inputs. create()
 * returns the factory kept in GsonFactoryHolder, and each get() creates a new JsonMapper and
 * checks that it is not null.
 */
package com.ixnevia.zigap.di;

import app.core.GsonFactoryHolder;
import app.core.JsonMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGsonFactory implements Factory<JsonMapper> {
  @Override
  public JsonMapper get() {
    return provideGson();
  }

  public static AppModule_ProvideGsonFactory create() {
    return GsonFactoryHolder.INSTANCE;
  }

  public static JsonMapper provideGson() {
    return Preconditions.checkNotNullFromProvides(new JsonMapper());
  }
}
