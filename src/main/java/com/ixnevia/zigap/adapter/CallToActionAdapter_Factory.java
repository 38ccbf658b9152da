/*
 * Builds CallToActionAdapter objects from a Context and a VoicePlaybackAdapter, each pulled from
 * its own Provider when get() runs. create() only stores the two providers, and get() resolves
 * them and passes them to newInstance(), which calls the constructor. newInstance() also works on
 * its own when both values are already available.
 */
package com.ixnevia.zigap.adapter;

import app.core.CallToActionAdapter;
import javax.inject.Provider;
import app.core.VoicePlaybackAdapter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CallToActionAdapter_Factory implements Factory<CallToActionAdapter> {
  private final Provider contextProvider;

  private final Provider baseAdapterProvider;

  public CallToActionAdapter_Factory(Provider contextProvider, Provider baseAdapterProvider) {
    this.contextProvider = contextProvider;
    this.baseAdapterProvider = baseAdapterProvider;
  }

  @Override
  public CallToActionAdapter get() {
    // The first provider must yield a Context and the second a VoicePlaybackAdapter; any other
    // type fails at these casts with ClassCastException.
    return newInstance((Context) contextProvider.get(), (VoicePlaybackAdapter) baseAdapterProvider.get());
  }

  public static CallToActionAdapter_Factory create(Provider contextProvider,
      Provider baseAdapterProvider) {
    return new CallToActionAdapter_Factory(contextProvider, baseAdapterProvider);
  }

  public static CallToActionAdapter newInstance(Context context, VoicePlaybackAdapter baseAdapter) {
    return new CallToActionAdapter(context, baseAdapter);
  }
}
