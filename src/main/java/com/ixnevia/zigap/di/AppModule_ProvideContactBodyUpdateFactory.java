/*
 * Provides a ContactBodyUpdate built from the fixed argument list shown, without any injected
 * inputs. create() hands back the factory stored in ContactBodyUpdateFactoryHolder.
 * provideContactBodyUpdate() constructs a new object on each call and returns it only after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.ixnevia.zigap.di;

import app.core.ContactBodyUpdateFactoryHolder;

import com.ixnevia.zigap.model.contact.ContactBodyUpdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContactBodyUpdateFactory implements Factory<ContactBodyUpdate> {
  @Override
  public ContactBodyUpdate get() {
    return provideContactBodyUpdate();
  }

  public static AppModule_ProvideContactBodyUpdateFactory create() {
    return ContactBodyUpdateFactoryHolder.INSTANCE;
  }

  public static ContactBodyUpdate provideContactBodyUpdate() {
    return Preconditions.checkNotNullFromProvides(new ContactBodyUpdate(null, null, null, null, null, null, null,
        127, null));
  }
}
