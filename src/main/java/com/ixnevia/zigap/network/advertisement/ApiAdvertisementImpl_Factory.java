/*
 * Dagger factory that builds an AdvertisementApi from the AdvertisementService supplied by the
 * wrapped provider.
 */
package com.ixnevia.zigap.network.advertisement;

import javax.inject.Provider;
import app.core.AdvertisementApi;
import app.core.AdvertisementService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiAdvertisementImpl_Factory implements Factory<AdvertisementApi> {
    private final Provider apiAdvertisementProvider;

    public ApiAdvertisementImpl_Factory(Provider apiAdvertisementProvider) {
        this.apiAdvertisementProvider = apiAdvertisementProvider;
    }

    /**
     * Static entry point for wiring; it stores the given provider without calling it.
     */
    public static ApiAdvertisementImpl_Factory create(Provider provider) {
        return new ApiAdvertisementImpl_Factory(provider);
    }

    public static AdvertisementApi newInstance(AdvertisementService advertisementService) {
        return new AdvertisementApi(advertisementService);
    }

    @Override
    public AdvertisementApi get() {
        // Asks the raw provider for a service on every call and casts it, so each get() constructs
        // a new AdvertisementApi; a provider that yields another type fails with
        // ClassCastException.
        return newInstance((AdvertisementService) this.apiAdvertisementProvider.get());
    }
}
