/*
 * Dagger factory that builds an ApplicationApi from the ApplicationService held behind the wrapped
 * provider.
 */
package com.ixnevia.zigap.network.application;

import javax.inject.Provider;
import app.core.ApplicationApi;
import app.core.ApplicationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiApplicationImpl_Factory implements Factory<ApplicationApi> {
    private final Provider apiApplicationProvider;

    public ApiApplicationImpl_Factory(Provider apiApplicationProvider) {
        this.apiApplicationProvider = apiApplicationProvider;
    }

    public static ApiApplicationImpl_Factory create(Provider provider) {
        return new ApiApplicationImpl_Factory(provider);
    }

    /**
     * Usable without a factory instance, for example when the service is already at hand.
     */
    public static ApplicationApi newInstance(ApplicationService applicationService) {
        return new ApplicationApi(applicationService);
    }

    @Override
    public ApplicationApi get() {
        // The provider is raw, so the cast is needed; every call makes a fresh ApplicationApi
        // around whatever service the provider returns.
        return newInstance((ApplicationService) this.apiApplicationProvider.get());
    }
}
