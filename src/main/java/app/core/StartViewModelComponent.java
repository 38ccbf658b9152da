package app.core;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The view-model component while HiltViewModelFactoryComponent can't be built yet (it and
 * ViewModelFactory build every part's view models, and compile once those all do): it builds the
 * start's view models as ViewModelFactory's cases 5 (login) and 15 (splash) do.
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
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
