/*
 * Builds and caches the application-wide object graph: the HTTP stack, Retrofit service
 * interfaces, storage helpers and connectivity objects, each behind a lazy provider field. Each
 * field wraps a SwitchingProvider whose numeric id selects one case in its get(), and DoubleCheck
 * makes that case run at most once, so later calls on the same field return the stored instance.
 * Cases reach back through the component to other fields, so asking for a service first builds the
 * interceptors, the client and then Retrofit. The same instance also injects BaseApp and hands out
 * builders for the activity-retained and service components, which keep a reference back to it.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.ixnevia.zigap.di.AppModule_ProvideApiVoiceCloningFactory;
import com.ixnevia.zigap.di.AppModule_ProvideBodyRefreshTokenFactory;
import com.ixnevia.zigap.di.AppModule_ProvideGsonFactory;
import com.ixnevia.zigap.di.AppModule_ProvideSessionServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiAdvertisementServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiApplicationServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiChargeFactorServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiShareServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiSubscriptionHistoryServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiSuggestionServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiSurpriseMeServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiTicketServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiVerifyOtpServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiVoiceServiceFactory;
import com.ixnevia.zigap.di.AppModule_ProvidesApiVoiceSettingServiceFactory;
import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.di.BaseApp_GeneratedInjector;
import com.ixnevia.zigap.di.NetworkModule_ProvideConverterFactoryFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideHttpClientFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideHttpHeaderInterceptorFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.ixnevia.zigap.di.NetworkModule_ProvideRetrofitFactory;
import com.ixnevia.zigap.di.SseModule_ProvideSseChatManagerFactory;
import com.ixnevia.zigap.di.SseModule_ProvideSseOkHttpClientFactory;
import com.ixnevia.zigap.network.refresh_token.ApiRefreshTokenImpl_Factory;
import com.ixnevia.zigap.network.wakevoice.VoiceApiImpl_Factory;
import com.ixnevia.zigap.repository.PlaylistFileManager_Factory;
import com.ixnevia.zigap.repository.RefreshTokenRepository_Factory;
import com.ixnevia.zigap.repository.VoiceWakeWordRepository_Factory;
import com.ixnevia.zigap.util.CheckConnection_ProvideCMFactory;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Hilt's singleton component: one per application. Each binding is a singleton, built on first use
 * by a {@link SwitchingProvider} that calls the module code of the given factories.
 */
public class AppComponent implements SingletonComponent, GeneratedComponent, BaseApp_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Supplies the application Context through context(). It is assigned in the constructor, after
     * the provider fields below already exist; that order is harmless only because no provider
     * reads it before its first get().
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Passed to each NetworkModule factory call in cases 0 to 4; it is created with the component
     * and shared by all of those calls.
     */
    public final NetworkModule networkModule = new NetworkModule();

    /**
     * Each field gets its own SwitchingProvider, so the number given to singleton must match a
     * case in SwitchingProvider.get. Field order does not matter, since nothing is built until a
     * get(); the ids are not in field order (13, 7 and 39 come late).
     */
    public final Provider httpLoggingInterceptorProvider = singleton(0);
    public final Provider httpHeaderInterceptorProvider = singleton(1);
    /**
     * The HTTP client (id 2) reads ids 0 and 1 and the application context, so its first use also
     * builds both interceptors.
     */
    public final Provider okHttpClientProvider = singleton(2);
    public final Provider converterFactoryProvider = singleton(3);
    /**
     * Retrofit (id 4) is built from the client of id 2 and the converter factory of id 3;
     * createService and most AppModule service factories below all read this one instance.
     */
    public final Provider retrofitProvider = singleton(4);
    public final Provider gsonProvider = singleton(5);
    /**
     * A second HTTP client (id 6) for the SSE chat manager, built from the same two interceptor
     * instances as id 2.
     */
    public final Provider asrClientProvider = singleton(6);
    /**
     * The refresh-token API (id 8); injectBaseApp wraps it in a new repository on each call, while
     * the API itself stays one instance.
     */
    public final Provider refreshTokenApiProvider = singleton(8);
    public final Provider bodyRefreshTokenProvider = singleton(9);
    /**
     * The voice API (id 10), which the wake-word repository of id 11 wraps through VoiceApiImpl,
     * so a get() on searchApiProvider builds this first.
     */
    public final Provider voiceApiProvider = singleton(10);
    public final Provider searchApiProvider = singleton(11);
    /**
     * Built straight from the application context (id 14), with no network dependency;
     * AppFragmentComponent reads this same instance for ProfileFragment.
     */
    public final Provider shaparakKeyStoreProvider = singleton(14);
    public final Provider chargeApiProvider = singleton(15);
    public final Provider giftCardApiProvider = singleton(16);
    public final Provider introApiProvider = singleton(17);
    public final Provider sendOtpApiProvider = singleton(18);
    public final Provider verifyOtpApiProvider = singleton(19);
    public final Provider suggestionApiProvider = singleton(20);
    public final Provider profileApiProvider = singleton(21);
    public final Provider feedbackApiProvider = singleton(22);
    public final Provider deleteHistoryApiProvider = singleton(23);
    public final Provider shareApiProvider = singleton(24);
    public final Provider firebaseApiProvider = singleton(25);
    public final Provider ticketApiProvider = singleton(26);
    public final Provider productApiProvider = singleton(27);
    public final Provider musicApiProvider = singleton(28);
    /**
     * A playlist file manager on the application context (id 29), needing nothing from Retrofit.
     */
    public final Provider fileManagerProvider = singleton(29);
    public final Provider paymentApiProvider = singleton(30);
    /**
     * Ids 31 and 32 need no network stack: the connectivity manager comes from the context, and
     * the request is built with no context at all.
     */
    public final Provider connectivityManagerProvider = singleton(31);
    public final Provider networkRequestProvider = singleton(32);
    public final Provider advertisementApiProvider = singleton(33);
    public final Provider sessionsApiProvider = singleton(34);
    public final Provider applicationApiProvider = singleton(35);
    public final Provider memoryApiProvider = singleton(36);
    public final Provider voiceSettingApiProvider = singleton(37);
    public final Provider deleteAllApiProvider = singleton(38);
    public final Provider referralCodeApiProvider = singleton(40);
    public final Provider pushNotificationReportApiProvider = singleton(41);
    public final Provider subscriptionHistoryApiProvider = singleton(42);
    public final Provider surpriseMeApiProvider = singleton(43);
    /**
     * The card holder (id 13) wraps a CardApi that createService makes while id 13 is being built;
     * no provider field caches that CardApi by itself.
     */
    public final Provider cardHolderProvider = singleton(13);
    public final Provider voiceCloningApiProvider = singleton(44);
    /**
     * The SSE chat manager (id 7) needs the client of id 6 and the Gson of id 5, so its first
     * get() builds both.
     */
    public final Provider sseClientProvider = singleton(7);
    public final Provider privacyApiProvider = singleton(39);
    /** The contact, saved-music and payment services (HiltViewModelFactoryComponent's shared repositories). */
    public final Provider backgroundApiProvider = singleton(45);
    /**
     * Ids 46 and 47 are plain createService results on the shared Retrofit.
     */
    public final Provider chatApiProvider = singleton(46);
    public final Provider mediaApiProvider = singleton(47);

    /**
     * A null module makes Preconditions.checkNotNull throw NullPointerException here, before any
     * binding can be asked for.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    }

    /**
     * DoubleCheck.provider puts double-checked locking around the SwitchingProvider, so concurrent
     * first calls still build the binding once and later calls return the cached object.
     */
    private Provider singleton(int id) {
        return DoubleCheck.provider(new SwitchingProvider(this, id));
    }

    /**
     * Not cached: each call asks the context module again. Cases that need a Context call it
     * inside their branch, so it is read when that binding is first built.
     */
    public final Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    @Override
    public void injectBaseApp(BaseApp baseApp) {
        // The wake-word repository (id 11), cast to SearchRepository; if not yet built, getting it
        // builds id 10, Retrofit and the whole client chain beneath.
        baseApp.appWakeWordListener = (SearchRepository) searchApiProvider.get();
        // A new RefreshTokenRepository on every injection, over a new ApiRefreshTokenImpl around
        // the one shared RefreshTokenApi of id 8.
        baseApp.refreshTokenRepository = RefreshTokenRepository_Factory.newInstance(
                ApiRefreshTokenImpl_Factory.newInstance((RefreshTokenApi) refreshTokenApiProvider.get()));
        // The id 9 singleton, so every holder of the body shares one object.
        baseApp.body = (com.ixnevia.zigap.model.refresh_token.RefreshTokenBody) bodyRefreshTokenProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call. A null holder fails at checkNotNull; calling build without
        // setting one makes checkBuilderRequirement throw IllegalStateException.
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder savedStateHandleHolder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
                // Passes this component, not the builder, so the retained component can reach the
                // singleton bindings.
                return new AppActivityRetainedComponent(AppComponent.this, savedStateHandleHolder);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Same pattern as the retained builder: a new builder per call, and build requires a
        // non-null Service set first.
        return new ServiceComponentBuilder() {
            private android.app.Service service;

            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                this.service = Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                Preconditions.checkBuilderRequirement(service, android.app.Service.class);
                // Each built service component holds this component and its own Service.
                return new AppServiceComponent(AppComponent.this, service);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no binding contributes a value for this Hilt flag.
        return Collections.emptySet();
    }

    /**
     * Every service made here comes from the one Retrofit of id 4, building it on first use; the
     * result is cached only through the provider field whose case called this.
     */
    private Object createService(Class<?> service) {
        return PathBuilder2.createService((Ju1) retrofitProvider.get(), "retrofit", service, "create(...)");
    }

    /** Builds the binding with the given id; the ids are those of the fields above. */
    public static final class SwitchingProvider implements Provider {
        private final AppComponent component;
        private final int id;

        SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Runs only behind DoubleCheck in this component, so each id's case executes once per
         * component.
         */
        @Override
        public Object get() {
            // Reads the component and its network module once; cases needing another binding go
            // through c's provider fields, so dependencies are the cached singletons rather than
            // new copies.
            AppComponent c = component;
            NetworkModule module = c.networkModule;
            switch (id) {
                case 0: return NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(module);
                case 1: return NetworkModule_ProvideHttpHeaderInterceptorFactory.provideHttpHeaderInterceptor(module);
                // Example chain: the first get() on id 2 builds id 0, then id 1, then reads the
                // context, and only then makes the client.
                case 2: return NetworkModule_ProvideHttpClientFactory.provideHttpClient(module,
                        (fv0) c.httpLoggingInterceptorProvider.get(), (fv0) c.httpHeaderInterceptorProvider.get(), c.context());
                case 3: return NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module);
                // Reading the client of id 2 here pulls in both interceptors when Retrofit is
                // built first.
                case 4: return NetworkModule_ProvideRetrofitFactory.provideRetrofit(module,
                        (AsrClient) c.okHttpClientProvider.get(), (ConverterFactory) c.converterFactoryProvider.get());
                case 5: return AppModule_ProvideGsonFactory.provideGson();
                // Gets the header interceptor first and the logging interceptor second, the
                // reverse of the argument order in case 2.
                case 6: return SseModule_ProvideSseOkHttpClientFactory.provideSseOkHttpClient(
                        (fv0) c.httpHeaderInterceptorProvider.get(), (fv0) c.httpLoggingInterceptorProvider.get());
                case 7: return SseModule_ProvideSseChatManagerFactory.provideSseChatManager(
                        (AsrClient) c.asrClientProvider.get(), (ll0) c.gsonProvider.get());
                case 8: return c.createService(RefreshTokenApi.class);
                case 9: return AppModule_ProvideBodyRefreshTokenFactory.provideBodyRefreshToken();
                case 10: return AppModule_ProvidesApiVoiceServiceFactory.providesApiVoiceService((Ju1) c.retrofitProvider.get());
                // Both wrappers are new objects here, but since id 11 is cached they are made only
                // once.
                case 11: return VoiceWakeWordRepository_Factory.newInstance(VoiceApiImpl_Factory.newInstance((VoiceApi) c.voiceApiProvider.get()));
                case 14: return new ShaparakKeyStore(c.context());
                case 15: return AppModule_ProvidesApiChargeFactorServiceFactory.providesApiChargeFactorService((RetrofitClient) c.retrofitProvider.get());
                case 16: return c.createService(ApiGiftCard.class);
                case 17: return c.createService(ApiIntro.class);
                case 18: return c.createService(ApiSendOtp.class);
                case 19: return AppModule_ProvidesApiVerifyOtpServiceFactory.providesApiVerifyOtpService((Ju1) c.retrofitProvider.get());
                case 20: return AppModule_ProvidesApiSuggestionServiceFactory.providesApiSuggestionService((Ju1) c.retrofitProvider.get());
                case 21: return c.createService(ApiProfile.class);
                case 22: return c.createService(ApiFeedback.class);
                case 23: return c.createService(ApiDeleteHistory.class);
                case 24: return AppModule_ProvidesApiShareServiceFactory.providesApiShareService((Ju1) c.retrofitProvider.get());
                case 25: return c.createService(VoiceService.class);
                case 26: return AppModule_ProvidesApiTicketServiceFactory.providesApiTicketService((Ju1) c.retrofitProvider.get());
                case 27: return c.createService(ApiProduct.class);
                case 28: return c.createService(ApiMusic.class);
                case 29: return PlaylistFileManager_Factory.newInstance(c.context());
                case 30: return c.createService(PaymentApi.class);
                case 31: return CheckConnection_ProvideCMFactory.provideCM(c.context());
                // Matches only networks that offer internet capability.
                case 32: return new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                case 33: return AppModule_ProvidesApiAdvertisementServiceFactory.providesApiAdvertisementService((RetrofitClient) c.retrofitProvider.get());
                case 34: return AppModule_ProvideSessionServiceFactory.provideSessionService((RetrofitClient) c.retrofitProvider.get());
                case 35: return AppModule_ProvidesApiApplicationServiceFactory.providesApiApplicationService((RetrofitClient) c.retrofitProvider.get());
                case 36: return c.createService(ApiMemory.class);
                case 37: return AppModule_ProvidesApiVoiceSettingServiceFactory.providesApiVoiceSettingService((Ju1) c.retrofitProvider.get());
                case 38: return c.createService(ApiDeleteAll.class);
                case 39: return c.createService(FinanceAuthApi.class);
                case 40: return c.createService(ApiReferralCode.class);
                case 41: return c.createService(ApiPushNotificationReport.class);
                case 42: return AppModule_ProvidesApiSubscriptionHistoryServiceFactory.providesApiSubscriptionHistoryService((Ju1) c.retrofitProvider.get());
                case 43: return AppModule_ProvidesApiSurpriseMeServiceFactory.providesApiSurpriseMeService((Ju1) c.retrofitProvider.get());
                case 44: return AppModule_ProvideApiVoiceCloningFactory.provideApiVoiceCloning((RetrofitClient) c.retrofitProvider.get());
                // The CardApi passes through ApiCardWrapper before ApiCardHolder receives it.
                case 13: return new ApiCardHolder(new ApiCardWrapper((CardApi) c.createService(CardApi.class)));
                case 45: return c.createService(ApiContact.class);
                case 46: return c.createService(ApiSavedMusic.class);
                case 47: return c.createService(ApiPayment.class);
                // Any id with no case ends here with an AssertionError carrying the id, thrown on
                // the field's first get(), not when the field is created.
                default: throw new AssertionError(id);
            }
        }
    }
}
