package com.ixnevia.zigap.di;

import app.core.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesUrlFactory implements Factory<String> {
    private final NetworkModule module;

    public NetworkModule_ProvidesUrlFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesUrlFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesUrlFactory(module);
    }

    /**
     * Returns the base URL that provideRetrofit parses (and SseEndpoints builds on).
     */
    public static String providesUrl(NetworkModule module) {
        // Throws NullPointerException on a null module; module is otherwise unused.
        module.getClass();
        // The "zigap.server" setting points the app at another server; the built-in address is the default.
        return Preconditions.checkNotNullFromProvides(System.getProperty("zigap.server", "https://gateway.chatapp.example/api/v1.9/"));
    }

    @Override
    public String get() {
        return providesUrl(this.module);
    }
}
