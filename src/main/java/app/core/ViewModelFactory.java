/*
 * Builds one view model per get call, chosen by the id fixed at construction. Each case pulls
 * services from providers, mostly on the singleton component, wraps API services in implementation
 * and repository objects and passes them to the view model's constructor; any id outside 0–20
 * throws AssertionError. Every call makes new view model and repository objects, while what the
 * providers return is up to them.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.ixnevia.zigap.ui.charge.ChargeViewModel;
import com.ixnevia.zigap.ui.contacts.ContactViewModel;
import com.ixnevia.zigap.ui.giftcard.GiftCardViewModel;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;
import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel;
import com.ixnevia.zigap.ui.support.SupportViewModel;
import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel;
import shared.VoiceWakeWordViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * ViewModel Factory
 */
public final class ViewModelFactory implements Provider{
	/**
	 * Supplies the application context module and the providers that cases 0, 5, 6, 8 and 20 read
	 * directly.
	 */
	public final AppComponent appComponent;
	/**
	 * Its singletonComponent supplies most API providers, and it is handed to the
	 * createBackgroundModelFactory, createAssistantModelFactory and createMediaModelFactory
	 * helpers.
	 */
	public final HiltViewModelFactoryComponent activityComponent;
	/**
	 * Selects the case in get; only 0 to 20 build anything.
	 */
	public final int id;

	public ViewModelFactory(AppComponent appComponent, HiltViewModelFactoryComponent activityComponent, int id){
		this.appComponent=appComponent;
		this.activityComponent=activityComponent;
		this.id=id;
	}

    @Override
	public final Object get(){
        AppComponent appcomponent = appComponent;
		HiltViewModelFactoryComponent hiltviewmodelfactorycomponent = activityComponent;
		int id = this.id;
		switch(id){
		case 0:
			// Cases 0 and 20 take all their dependencies from appComponent's own providers, not
			// from the singleton component.
			return new PaymentViewModel2((ApiCardHolder)appcomponent.cardHolderProvider.get(),
					(ShaparakKeyStore)appcomponent.shaparakKeyStoreProvider.get());
		case 1:
			return new ChargeViewModel(new ChargeRepository(
					new ApiChargeImpl((ApiCharge)hiltviewmodelfactorycomponent.singletonComponent.chargeApiProvider.get())));
		case 2:
			// Case 2 receives a factory from createBackgroundModelFactory rather than a
			// repository; cases 6 and 11 call the same helper.
			return new ContactViewModel(HiltViewModelFactoryComponent.createBackgroundModelFactory(hiltviewmodelfactorycomponent));
		case 3:
			return new GiftCardViewModel(new GiftCardRepository(
					new ApiGiftCardImpl((ApiGiftCard)hiltviewmodelfactorycomponent.singletonComponent.giftCardApiProvider.get())));
		case 4:
			return new IntroViewModel(new ApiIntroHolder(
					new ApiIntroImpl((ApiIntro)hiltviewmodelfactorycomponent.singletonComponent.introApiProvider.get())));
		case 5:
			// Case 5 passes the application context and two repositories, built from the send-OTP
			// and verify-OTP API providers.
			return new ErrorContext(ApplicationContextModule_ProvideContextFactory.provideContext(appcomponent.applicationContextModule),
					new OtpRepository(new 
						ApiSendOtpImpl((ApiSendOtp)hiltviewmodelfactorycomponent
							.singletonComponent.sendOtpApiProvider.get())),
					new VerifyOtpRepository(new 
						ApiVerifyOtpImpl((ApiVerifyOtp)hiltviewmodelfactorycomponent.singletonComponent.verifyOtpApiProvider.get())));
		case 6:{
               // Case 6 passes twenty positional arguments that must follow the MainViewModel
               // constructor's order; the application and the ASR and SSE clients come from
               // appComponent, the rest from the singleton component or the three factory helpers.
               AppComponent appcomponent2 = hiltviewmodelfactorycomponent.singletonComponent;
               return new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appcomponent.applicationContextModule),
                            new SuggestionRepository(new ApiSuggestionImpl((ApiSuggestion)appcomponent2.suggestionApiProvider.get())),
                            new ProfileRepository(new ApiProfileHolder((ApiProfile)appcomponent2.profileApiProvider.get())), 
                            new FeedbackRepository(new ApiFeedbackImpl((ApiFeedback)appcomponent2.feedbackApiProvider.get())), 
                            new DeleteHistoryRepository(new ApiDeleteHistoryImpl((ApiDeleteHistory)appcomponent2.deleteHistoryApiProvider.get())), 
                            new ShareRepository(new ApiShareImpl((ApiShare)appcomponent2.shareApiProvider.get())),
                            new FirebaseRepository(new ApiFirebaseImpl((VoiceService)appcomponent2.firebaseApiProvider.get())), 
                            HiltViewModelFactoryComponent.createBackgroundModelFactory(hiltviewmodelfactorycomponent),  
                            new TicketRepository(new ApiTicketImpl((ApiTicket)appcomponent2.ticketApiProvider.get())), 
                            new ProductRepository(new ApiProductImpl((ApiProduct)appcomponent2.productApiProvider.get())),
                            new PodcastPauseTimeRepository(new ApiMusicImpl((ApiMusic)appcomponent2.musicApiProvider.get()), (FileManager)appcomponent2.fileManagerProvider.get()), 
                            new OrderRepository(new ApiOrderImpl((PaymentApi)appcomponent2.paymentApiProvider.get())),
                            new core.NetworkChecker((ConnectivityManager)appcomponent2.connectivityManagerProvider.get(), (NetworkRequest)appcomponent2.networkRequestProvider.get()), 
                            (AsrClient)appcomponent.asrClientProvider.get(), 
                            new AdvertisementHolder(new AdvertisementApi((AdvertisementService)appcomponent2.advertisementApiProvider.get())),
                            HiltViewModelFactoryComponent.createAssistantModelFactory(hiltviewmodelfactorycomponent), 
                            new SessionsRepository(new ApiSessionsImpl((ApiSessions)appcomponent2.sessionsApiProvider.get())),
                            new ApplicationRepository(new ApplicationApi((ApplicationService)appcomponent2.applicationApiProvider.get())), 
                            HiltViewModelFactoryComponent.createMediaModelFactory(hiltviewmodelfactorycomponent),
                            (SseClient)appcomponent.sseClientProvider.get());
		}
		case 7:
			return new MemoryViewModel(new MemoryRepository(
					new ApiMemoryImp((ApiMemory)hiltviewmodelfactorycomponent.singletonComponent.memoryApiProvider.get())));
		case 8:{
			AppComponent appcomponent2=hiltviewmodelfactorycomponent.singletonComponent;
			// Case 8 passes the assistant factory, a new PodcastPauseTimeRepository and the
			// application, in that order.
			return new MusicPlayerViewModel(
				HiltViewModelFactoryComponent.createAssistantModelFactory(hiltviewmodelfactorycomponent), 
				new PodcastPauseTimeRepository(new ApiMusicImpl((ApiMusic)appcomponent2.musicApiProvider.get()), 
							(FileManager)appcomponent2.fileManagerProvider.get()), 
				ApplicationContextModule_ProvideApplicationFactory.provideApplication(appcomponent.applicationContextModule));
		}
		case 9:
			// Case 9 builds a new OrderRepository the same way case 6 does, so the two view models
			// do not share one.
			return new OrderViewModel(new OrderRepository(
					new ApiOrderImpl((PaymentApi)hiltviewmodelfactorycomponent.singletonComponent.paymentApiProvider.get())));
		case 10:
			// Cases 10 and 17 each take only the factory from createMediaModelFactory.
			return new PaymentViewModel(HiltViewModelFactoryComponent.createMediaModelFactory(hiltviewmodelfactorycomponent));
		case 11:{
			AppComponent appcomponent3=hiltviewmodelfactorycomponent.singletonComponent;
			// Case 11 builds its own ProfileRepository, as case 6 does, plus voice setting,
			// delete-all and privacy wrappers and the background factory.
			return new ProfileSettingsViewModel(new VoiceSettingRepository(new 
					ApiVoiceSettingImpl((ApiVoiceSetting)appcomponent3.voiceSettingApiProvider.get())), 
				new ProfileRepository(new ApiProfileHolder((ApiProfile)appcomponent3.profileApiProvider.get())), 
				new DeleteAllWrapper(new 
					ApiDeleteAllImpl((ApiDeleteAll)appcomponent3.deleteAllApiProvider.get())), 
				HiltViewModelFactoryComponent.createBackgroundModelFactory(hiltviewmodelfactorycomponent), 
				new ApiPrivacyHolder(new 
					ApiPrivacyImpl((FinanceAuthApi)appcomponent3.privacyApiProvider.get())));
		}
		case 12:
			return new ReferralCodeViewModel(new ReferralCodeRepository(
					new ApiReferralCodeImpl((ApiReferralCode)hiltviewmodelfactorycomponent.singletonComponent.referralCodeApiProvider.get())));
		case 13:
			// Case 13 takes only the assistant factory.
			return new SavedMusicViewModel(HiltViewModelFactoryComponent.createAssistantModelFactory(hiltviewmodelfactorycomponent));
		case 14:
			// Case 14 takes no dependencies.
			return new ShareViewModel();
		case 15:
			// Case 15 builds a new ApplicationRepository, as case 6 does, plus a push notification
			// report repository.
			return new ContactViewModel2(
					new ApplicationRepository(new ApplicationApi((ApplicationService)hiltviewmodelfactorycomponent.singletonComponent.applicationApiProvider.get())),
					new PushNotificationReportRepository(new  ApiPushNotificationReportImpl((ApiPushNotificationReport)hiltviewmodelfactorycomponent
						.singletonComponent.pushNotificationReportApiProvider.get())));
		case 16:
			// Case 16 hands the subscription history API straight to its repository, with no
			// wrapper class between them.
			return new SubscriptionHistoryViewModel(new 
					PaymentHistoryRepository((SubscriptionHistoryApi)hiltviewmodelfactorycomponent.singletonComponent.subscriptionHistoryApiProvider.get()));
		case 17:
			return new SupportViewModel(HiltViewModelFactoryComponent.createMediaModelFactory(hiltviewmodelfactorycomponent));
		case 18:
			return new SurpriseMeViewModel(new 
					SurpriseMeRepository(new ApiSurpriseMeImpl((SurpriseMeService)hiltviewmodelfactorycomponent.singletonComponent.surpriseMeApiProvider.get())));
		case 19:
			return new VoiceViewModel(new 
					VoiceRepository(new ApiVoiceCloningImpl((ApiVoiceCloning)hiltviewmodelfactorycomponent
						.singletonComponent.voiceCloningApiProvider.get())));
		case 20:
			// Case 20 passes the search API itself, with no repository.
			return new VoiceWakeWordViewModel((SearchApi)appcomponent.searchApiProvider.get());
		default:
			// The error carries the id, so adding a view model needs a new case here.
			throw new AssertionError(this.id);
		}
	}
}
