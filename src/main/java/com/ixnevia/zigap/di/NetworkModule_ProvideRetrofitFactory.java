/*
 * Dagger factory that assembles the Ju1 client from the injected AsrClient, the supplied converter
 * factory and the module's base URL. get() reads both dependencies from their providers and hands
 * them to the static provideRetrofit. That method parses and checks the URL, builds the converter
 * and call-adapter lists, makes both lists read-only and passes everything to the Ju1 constructor.
 */
package com.ixnevia.zigap.di;

import app.core.Ju1;
import app.core.cw0;

import app.core.AsrClient;
import app.core.BuiltInFactory;
import app.core.ConverterFactory;
import app.core.HttpUrl;
import app.core.HttpUrlBuilder;
import app.core.NetworkModule;
import app.core.PlatformKey;
import javax.inject.Provider;
import app.core.RetrofitDefaults;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Ju1> {
    private final NetworkModule module;
    private final Provider okHttpClientProvider;
    private final Provider gsonConverterFactoryProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider okHttpClientProvider, Provider gsonConverterFactoryProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider okHttpClientProvider, Provider gsonConverterFactoryProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
    }

    /**
     * Builds the client with providesUrl's base URL. Converters are tried in list order: the built-in
     * factory, then the supplied Gson factory, then the platform defaults.
     */
    public static Ju1 provideRetrofit(NetworkModule module, AsrClient okHttpClient, ConverterFactory gsonConverterFactory) {
        // getClass() throws NullPointerException when module is null, so a missing module fails
        // here before any other work.
        module.getClass();
        cw0.w(okHttpClient, "okHttpClient");
        cw0.w(gsonConverterFactory, "gsonConverterFactory");
        ArrayList converters = new ArrayList();
        ArrayList callAdapters = new ArrayList();
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.parse(null, NetworkModule_ProvidesUrlFactory.providesUrl(module));
        HttpUrl baseUrl = builder.build();
        List pathSegments = baseUrl.url.pathSegments();
        // A trailing slash appears as an empty last path segment: a base ending in /a/b/ gives
        // segments a, b, "" and passes, while one ending in /a/b ends in "b" and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        converters.add(gsonConverterFactory);
        PlatformKey key = RetrofitDefaults.key;
        RetrofitDefaults platform = RetrofitDefaults.platform;
        // callAdapters is never filled, so this list holds only the platform's default call
        // adapters.
        ArrayList callAdapters2 = new ArrayList(callAdapters);
        List defaultCallAdapters = platform.defaultCallAdapters(key);
        callAdapters2.addAll(defaultCallAdapters);
        List defaultConverters = platform.defaultConverters();
        int defaultConverterFactoriesSize = defaultConverters.size();
        // The capacity is the one built-in factory, plus the one supplied factory, plus the
        // defaults; with three defaults that is 1 + 1 + 3 = 5.
        int size = converters.size() + 1 + defaultConverterFactoriesSize;
        ArrayList arrayList = new ArrayList(size);
        arrayList.add(new BuiltInFactory(0));
        arrayList.addAll(converters);
        arrayList.addAll(defaultConverters);
        // Both lists are wrapped read-only before they go into Ju1, so the order set here cannot
        // be changed through them.
        List unmodifiableList = DesugarCollections.unmodifiableList(arrayList);
        List unmodifiableList2 = DesugarCollections.unmodifiableList(callAdapters2);
        defaultCallAdapters.size();
        return Preconditions.checkNotNullFromProvides(new Ju1(okHttpClient, baseUrl, unmodifiableList, unmodifiableList2));
    }

    @Override
    public Ju1 get() {
        return provideRetrofit(this.module, (AsrClient) this.okHttpClientProvider.get(), (ConverterFactory) this.gsonConverterFactoryProvider.get());
    }
}
