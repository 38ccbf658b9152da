/*
 * Produces NearbyPlacesAdapter instances around a Chat taken from the provider stored by create().
 * The chat is looked up anew on each get(), so each adapter receives whatever Chat the provider
 * returns at that moment. newInstance() takes the Chat directly and skips the provider.
 */
package com.ixnevia.zigap.adapter;

import app.core.NearbyPlacesAdapter;
import javax.inject.Provider;

import com.ixnevia.zigap.model.chat.Chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NearByLocationAdapter_Factory implements Factory<NearbyPlacesAdapter> {
  private final Provider chatProvider;

  public NearByLocationAdapter_Factory(Provider chatProvider) {
    this.chatProvider = chatProvider;
  }

  @Override
  public NearbyPlacesAdapter get() {
    return newInstance((Chat) chatProvider.get());
  }

  public static NearByLocationAdapter_Factory create(Provider chatProvider) {
    return new NearByLocationAdapter_Factory(chatProvider);
  }

  public static NearbyPlacesAdapter newInstance(Chat chat) {
    return new NearbyPlacesAdapter(chat);
  }
}
