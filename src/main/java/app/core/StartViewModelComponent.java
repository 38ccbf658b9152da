package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;


/**
 * The view-model component while HiltViewModelFactoryComponent can't be built yet (it and
 * ViewModelFactory build every part's view models, and compile once those all do): it builds the
 * view models that are in the build as its cases do. ViewModelFactory waits only for OrderViewModel,
 * PaymentViewModel and SupportViewModel; then AppActivityComponent builds HiltViewModelFactoryComponent.
 */
public final class StartViewModelComponent extends ViewModelComponentBase {
    public final AppComponent singletonComponent;

    public StartViewModelComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        AppComponent c = singletonComponent;
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(ErrorContext.class, () -> new ErrorContext(
                ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule),
                new OtpRepository(new ApiSendOtpImpl((ApiSendOtp) c.sendOtpApiProvider.get())),
                new VerifyOtpRepository(new ApiVerifyOtpImpl((ApiVerifyOtp) c.verifyOtpApiProvider.get()))));
        map.put(ContactViewModel2.class, () -> new ContactViewModel2(
                new ApplicationRepository(new ApplicationApi((ApplicationService) c.applicationApiProvider.get())),
                new PushNotificationReportRepository(new ApiPushNotificationReportImpl(
                        (ApiPushNotificationReport) c.pushNotificationReportApiProvider.get()))));
        map.put(ProfileSettingsViewModel.class, () -> new ProfileSettingsViewModel(
                new VoiceSettingRepository(new ApiVoiceSettingImpl((ApiVoiceSetting) c.voiceSettingApiProvider.get())),
                new ProfileRepository(new ApiProfileHolder((ApiProfile) c.profileApiProvider.get())),
                new DeleteAllWrapper(new ApiDeleteAllImpl((ApiDeleteAll) c.deleteAllApiProvider.get())),
                new ContactRepository(new ApiContactImpl(service(c, ApiContact.class))),
                new ApiPrivacyHolder(new ApiPrivacyImpl(service(c, FinanceAuthApi.class)))));
        map.put(com.ixnevia.zigap.ui.memory.MemoryViewModel.class, () -> new com.ixnevia.zigap.ui.memory.MemoryViewModel(
                new MemoryRepository(new ApiMemoryImp((ApiMemory) c.memoryApiProvider.get()))));
        // ViewModelFactory's cases 0 (cards) and 3 (gift cards).
        map.put(PaymentViewModel2.class, () -> new PaymentViewModel2(
                (ApiCardHolder) c.cardHolderProvider.get(), (ShaparakKeyStore) c.shaparakKeyStoreProvider.get()));
        map.put(com.ixnevia.zigap.ui.giftcard.GiftCardViewModel.class, () -> new com.ixnevia.zigap.ui.giftcard.GiftCardViewModel(
                new GiftCardRepository(new ApiGiftCardImpl((ApiGiftCard) c.giftCardApiProvider.get()))));
        // ViewModelFactory's other cases whose view models are in the build, with
        // HiltViewModelFactoryComponent's shared repositories (contact, saved music, payment).
        map.put(com.ixnevia.zigap.ui.charge.ChargeViewModel.class, () -> new com.ixnevia.zigap.ui.charge.ChargeViewModel(
                new ChargeRepository(new ApiChargeImpl((ApiCharge) c.chargeApiProvider.get()))));
        map.put(com.ixnevia.zigap.ui.contacts.ContactViewModel.class, () -> new com.ixnevia.zigap.ui.contacts.ContactViewModel(contacts(c)));
        map.put(IntroViewModel.class, () -> new IntroViewModel(new ApiIntroHolder(new ApiIntroImpl((ApiIntro) c.introApiProvider.get()))));
        map.put(com.ixnevia.zigap.ui.main.MainViewModel.class, () -> new com.ixnevia.zigap.ui.main.MainViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.applicationContextModule),
                new SuggestionRepository(new ApiSuggestionImpl((ApiSuggestion) c.suggestionApiProvider.get())),
                new ProfileRepository(new ApiProfileHolder((ApiProfile) c.profileApiProvider.get())),
                new FeedbackRepository(new ApiFeedbackImpl((ApiFeedback) c.feedbackApiProvider.get())),
                new DeleteHistoryRepository(new ApiDeleteHistoryImpl((ApiDeleteHistory) c.deleteHistoryApiProvider.get())),
                new ShareRepository(new ApiShareImpl((ApiShare) c.shareApiProvider.get())),
                new FirebaseRepository(new ApiFirebaseImpl((VoiceService) c.firebaseApiProvider.get())),
                contacts(c),
                new TicketRepository(new ApiTicketImpl((ApiTicket) c.ticketApiProvider.get())),
                new ProductRepository(new ApiProductImpl((ApiProduct) c.productApiProvider.get())),
                music(c),
                new OrderRepository(new ApiOrderImpl((PaymentApi) c.paymentApiProvider.get())),
                new core.NetworkChecker((ConnectivityManager) c.connectivityManagerProvider.get(), (NetworkRequest) c.networkRequestProvider.get()),
                (AsrClient) c.asrClientProvider.get(),
                new AdvertisementHolder(new AdvertisementApi((AdvertisementService) c.advertisementApiProvider.get())),
                savedMusic(c),
                new SessionsRepository(new ApiSessionsImpl((ApiSessions) c.sessionsApiProvider.get())),
                new ApplicationRepository(new ApplicationApi((ApplicationService) c.applicationApiProvider.get())),
                new PaymentRepository(new ApiPaymentImpl((ApiPayment) c.mediaApiProvider.get())),
                (SseClient) c.sseClientProvider.get()));
        map.put(MusicPlayerViewModel.class, () -> new MusicPlayerViewModel(savedMusic(c), music(c),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.applicationContextModule)));
        map.put(com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel.class, () -> new com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel(
                new ReferralCodeRepository(new ApiReferralCodeImpl((ApiReferralCode) c.referralCodeApiProvider.get()))));
        map.put(com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel.class,
                () -> new com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel(savedMusic(c)));
        map.put(ShareViewModel.class, ShareViewModel::new);
        map.put(com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel.class, () -> new com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel(
                new PaymentHistoryRepository((SubscriptionHistoryApi) c.subscriptionHistoryApiProvider.get())));
        map.put(com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel.class, () -> new com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel(
                new SurpriseMeRepository(new ApiSurpriseMeImpl((SurpriseMeService) c.surpriseMeApiProvider.get()))));
        map.put(VoiceViewModel.class, () -> new VoiceViewModel(
                new VoiceRepository(new ApiVoiceCloningImpl((ApiVoiceCloning) c.voiceCloningApiProvider.get()))));
        map.put(shared.VoiceWakeWordViewModel.class, () -> new shared.VoiceWakeWordViewModel((SearchApi) c.searchApiProvider.get()));
        return map;
    }

    private static ContactRepository contacts(AppComponent c) {
        return new ContactRepository(new ApiContactImpl((ApiContact) c.backgroundApiProvider.get()));
    }

    private static SavedMusicRepository savedMusic(AppComponent c) {
        return new SavedMusicRepository(new ApiSavedMusicImpl((ApiSavedMusic) c.chatApiProvider.get()));
    }

    private static PodcastPauseTimeRepository music(AppComponent c) {
        return new PodcastPauseTimeRepository(new ApiMusicImpl((ApiMusic) c.musicApiProvider.get()), (FileManager) c.fileManagerProvider.get());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /** The services that AppComponent has no binding for yet (contact, privacy). */
    private static <T> T service(AppComponent c, Class<T> service) {
        return PathBuilder2.createService((Ju1) c.retrofitProvider.get(), "retrofit", service, "create(...)");
    }
}
