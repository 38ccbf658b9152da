/*
 * Dagger factory that produces the SseClient from the named AsrClient and the ll0 instance. get()
 * reads both providers and passes the results to the static provideSseChatManager, which calls
 * cw0.w on each argument and then wraps the new SseClient in Dagger's non-null check for provided
 * values.
 */
package com.ixnevia.zigap.di;

import app.core.cw0;
import app.core.ll0;

import app.core.AsrClient;
import app.core.SseClient;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SseModule_ProvideSseChatManagerFactory implements Factory<SseClient> {
    private final Provider sseHttpClientProvider;
    private final Provider gsonProvider;

    public SseModule_ProvideSseChatManagerFactory(Provider sseHttpClientProvider, Provider gsonProvider) {
        this.sseHttpClientProvider = sseHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SseModule_ProvideSseChatManagerFactory create(Provider sseHttpClientProvider, Provider gsonProvider) {
        return new SseModule_ProvideSseChatManagerFactory(sseHttpClientProvider, gsonProvider);
    }

    public static SseClient provideSseChatManager(AsrClient sseHttpClient, ll0 gson) {
        cw0.w(sseHttpClient, "sseHttpClient");
        cw0.w(gson, "gson");
        return Preconditions.checkNotNullFromProvides(new SseClient(sseHttpClient, gson));
    }

    @Override
    public SseClient get() {
        // The raw providers are cast here, so a provider that yields another type fails with
        // ClassCastException on this call.
        return provideSseChatManager((AsrClient) this.sseHttpClientProvider.get(), (ll0) this.gsonProvider.get());
    }
}
