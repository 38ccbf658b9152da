package app.core;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The view-model component while HiltViewModelFactoryComponent can't be built yet (it and
 * ViewModelFactory build every part's view models, and compile once those all do): it builds the
 * start's view models as ViewModelFactory's cases 5 (login) and 15 (splash) do, and the main
 * screen's (cases 6 and 7).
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
        // ViewModelFactory's cases 0 (cards) and 3 (gift cards).
        map.put(PaymentViewModel2.class, () -> new PaymentViewModel2(
                (ApiCardHolder) c.cardHolderProvider.get(), (ShaparakKeyStore) c.shaparakKeyStoreProvider.get()));
        map.put(com.ixnevia.zigap.ui.giftcard.GiftCardViewModel.class, () -> new com.ixnevia.zigap.ui.giftcard.GiftCardViewModel(
                new GiftCardRepository(new ApiGiftCardImpl((ApiGiftCard) c.giftCardApiProvider.get()))));

        // The main screen's view models, as ViewModelFactory's cases 6 and 7 build them; the
        // repositories its factory methods would give (contacts, saved music, payments) are built
        // on the app's services.
        map.put(MainViewModel.class, () -> new MainViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.applicationContextModule),
                new SuggestionRepository(new ApiSuggestionImpl((ApiSuggestion) c.suggestionApiProvider.get())),
                new ProfileRepository(new ApiProfileHolder((ApiProfile) c.profileApiProvider.get())),
                new FeedbackRepository(new ApiFeedbackImpl((ApiFeedback) c.feedbackApiProvider.get())),
                new DeleteHistoryRepository(new ApiDeleteHistoryImpl((ApiDeleteHistory) c.deleteHistoryApiProvider.get())),
                new ShareRepository(new ApiShareImpl((ApiShare) c.shareApiProvider.get())),
                new FirebaseRepository(new ApiFirebaseImpl((VoiceService) c.firebaseApiProvider.get())),
                new ContactRepository(new ApiContactImpl((ApiContact) PathBuilder2.createService((Ju1) c.retrofitProvider.get(), "retrofit", ApiContact.class, "create(...)"))),
                new TicketRepository(new ApiTicketImpl((ApiTicket) c.ticketApiProvider.get())),
                new ProductRepository(new ApiProductImpl((ApiProduct) c.productApiProvider.get())),
                new PodcastPauseTimeRepository(new ApiMusicImpl((ApiMusic) c.musicApiProvider.get()), (FileManager) c.fileManagerProvider.get()),
                new OrderRepository(new ApiOrderImpl((PaymentApi) c.paymentApiProvider.get())),
                new core.NetworkChecker((ConnectivityManager) c.connectivityManagerProvider.get(), (NetworkRequest) c.networkRequestProvider.get()),
                (AsrClient) c.asrClientProvider.get(),
                new AdvertisementHolder(new AdvertisementApi((AdvertisementService) c.advertisementApiProvider.get())),
                new SavedMusicRepository(new ApiSavedMusicImpl((ApiSavedMusic) PathBuilder2.createService((Ju1) c.retrofitProvider.get(), "retrofit", ApiSavedMusic.class, "create(...)"))),
                new SessionsRepository(new ApiSessionsImpl((ApiSessions) c.sessionsApiProvider.get())),
                new ApplicationRepository(new ApplicationApi((ApplicationService) c.applicationApiProvider.get())),
                new PaymentRepository(new ApiPaymentImpl((ApiPayment) PathBuilder2.createService((Ju1) c.retrofitProvider.get(), "retrofit", ApiPayment.class, "create(...)"))),
                new SseClient((AsrClient) c.asrClientProvider.get(), new com.google.gson.Gson())));
        map.put(MemoryViewModel.class, () -> new MemoryViewModel(
                new MemoryRepository(new ApiMemoryImp((ApiMemory) c.memoryApiProvider.get()))));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
