/*
 * Supplies a ContactsBodySend made with its no-argument constructor. create() returns
 * ContactsBodySendFactoryHolder.INSTANCE instead of a new factory. Every get() allocates a fresh
 * body and passes it through Dagger's not-null check before returning it.
 */
package com.ixnevia.zigap.di;

import app.core.ContactsBodySendFactoryHolder;

import com.ixnevia.zigap.model.contact.ContactsBodySend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContactBodyFactory implements Factory<ContactsBodySend> {
  @Override
  public ContactsBodySend get() {
    return provideContactBody();
  }

  public static AppModule_ProvideContactBodyFactory create() {
    return ContactsBodySendFactoryHolder.INSTANCE;
  }

  public static ContactsBodySend provideContactBody() {
    return Preconditions.checkNotNullFromProvides(new ContactsBodySend());
  }
}
