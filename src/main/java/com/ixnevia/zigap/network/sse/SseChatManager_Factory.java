/*
 * Supplies SseClient objects for Dagger from two providers: get reads a c61 and an ll0, casts
 * each, and passes them in that order to newInstance. The annotations record a
 * javax.inject.Singleton scope and a Named qualifier for this binding.
 */
package com.ixnevia.zigap.network.sse;

import app.core.c61;
import javax.inject.Provider;
import app.core.ll0;
import app.core.SseClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SseChatManager_Factory implements Factory<SseClient> {
  private final Provider sseHttpClientProvider;

  private final Provider gsonProvider;

  public SseChatManager_Factory(Provider sseHttpClientProvider,
      Provider gsonProvider) {
    this.sseHttpClientProvider = sseHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SseClient get() {
    // Arguments follow the newInstance parameter order, sseHttpClient then gson, and each cast
    // throws if its provider yields another type. This method itself builds a new SseClient on
    // every call.
    return newInstance((c61) sseHttpClientProvider.get(),
        (ll0) gsonProvider.get());
  }

  public static SseChatManager_Factory create(Provider sseHttpClientProvider,
      Provider gsonProvider) {
    return new SseChatManager_Factory(sseHttpClientProvider, gsonProvider);
  }

  public static SseClient newInstance(c61 sseHttpClient, ll0 gson) {
    return new SseClient(sseHttpClient, gson);
  }
}
