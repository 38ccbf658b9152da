/*
 * Dagger factory for MainViewModel that holds twenty providers, one for each constructor argument,
 * and resolves every one of them on each get() before calling the constructor. The constructor
 * only stores the providers, so creating the factory pulls no dependency. create() is a static
 * wrapper around the constructor. newInstance() builds the view model directly from resolved
 * values and is the only place here where MainViewModel's constructor is called. The same argument
 * order runs through the fields, the constructor, create(), get() and newInstance(), so a change
 * to MainViewModel's parameters has to be repeated in all five.
 */
package com.ixnevia.zigap.ui.main;

import app.core.ProductRepository;
import app.core.AdvertisementHolder;
import app.core.FeedbackRepository;
import core.NetworkChecker;
import app.core.PodcastPauseTimeRepository;
import app.core.OrderRepository;
import app.core.ShareRepository;
import app.core.DeleteHistoryRepository;
import app.core.ApplicationRepository;
import app.core.SavedMusicRepository;
import app.core.AsrClient;
import app.core.ProfileRepository;
import app.core.SessionsRepository;
import app.core.SseClient;
import app.core.ContactRepository;
import app.core.TicketRepository;
import app.core.SuggestionRepository;
import app.core.PaymentRepository;
import app.core.FirebaseRepository;
import core.InstanceProvider;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Every provider field is final and is assigned exactly once in the constructor. None is checked
   * for null, so a null provider fails only when get() calls it.
   */
  private final InstanceProvider<Application> applicationProvider;

  private final InstanceProvider<SuggestionRepository> suggestionRepositoryProvider;

  private final InstanceProvider<ProfileRepository> profileRepositoryProvider;

  private final InstanceProvider<FeedbackRepository> feedbackRepositoryProvider;

  private final InstanceProvider<DeleteHistoryRepository> deleteHistoryRepositoryProvider;

  private final InstanceProvider<ShareRepository> shareRepositoryProvider;

  private final InstanceProvider<FirebaseRepository> firebaseRepositoryProvider;

  private final InstanceProvider<ContactRepository> contactRepositoryProvider;

  private final InstanceProvider<TicketRepository> ticketRepositoryProvider;

  private final InstanceProvider<ProductRepository> productRepositoryProvider;

  /**
   * Holds PodcastPauseTimeRepository values and fills the eleventh constructor slot, which
   * newInstance names musicRepository.
   */
  private final InstanceProvider<PodcastPauseTimeRepository> musicRepositoryProvider;

  private final InstanceProvider<OrderRepository> orderRepositoryProvider;

  private final InstanceProvider<NetworkChecker> networkCheckerProvider;

  /**
   * Holds AsrClient values and fills the fourteenth slot, which newInstance names okHttpClient.
   */
  private final InstanceProvider<AsrClient> okHttpClientProvider;

  private final InstanceProvider<AdvertisementHolder> advertisementRepositoryProvider;

  private final InstanceProvider<SavedMusicRepository> savedMusicRepositoryProvider;

  private final InstanceProvider<SessionsRepository> sessionsRepositoryProvider;

  private final InstanceProvider<ApplicationRepository> applicationRepositoryProvider;

  private final InstanceProvider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Last in every argument list, after the payment repository provider.
   */
  private final InstanceProvider<SseClient> sseChatManagerProvider;

  /**
   * Stores each provider in its matching field without calling get(), using twenty assignments in
   * parameter order.
   */
  public MainViewModel_Factory(InstanceProvider<Application> applicationProvider,
      InstanceProvider<SuggestionRepository> suggestionRepositoryProvider,
      InstanceProvider<ProfileRepository> profileRepositoryProvider,
      InstanceProvider<FeedbackRepository> feedbackRepositoryProvider,
      InstanceProvider<DeleteHistoryRepository> deleteHistoryRepositoryProvider,
      InstanceProvider<ShareRepository> shareRepositoryProvider,
      InstanceProvider<FirebaseRepository> firebaseRepositoryProvider,
      InstanceProvider<ContactRepository> contactRepositoryProvider,
      InstanceProvider<TicketRepository> ticketRepositoryProvider,
      InstanceProvider<ProductRepository> productRepositoryProvider,
      InstanceProvider<PodcastPauseTimeRepository> musicRepositoryProvider,
      InstanceProvider<OrderRepository> orderRepositoryProvider,
      InstanceProvider<NetworkChecker> networkCheckerProvider, InstanceProvider<AsrClient> okHttpClientProvider,
      InstanceProvider<AdvertisementHolder> advertisementRepositoryProvider,
      InstanceProvider<SavedMusicRepository> savedMusicRepositoryProvider,
      InstanceProvider<SessionsRepository> sessionsRepositoryProvider,
      InstanceProvider<ApplicationRepository> applicationRepositoryProvider,
      InstanceProvider<PaymentRepository> paymentRepositoryProvider,
      InstanceProvider<SseClient> sseChatManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.deleteHistoryRepositoryProvider = deleteHistoryRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.musicRepositoryProvider = musicRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.advertisementRepositoryProvider = advertisementRepositoryProvider;
    this.savedMusicRepositoryProvider = savedMusicRepositoryProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.sseChatManagerProvider = sseChatManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates these twenty get() calls left to right, in constructor order. A provider that
    // creates objects on demand therefore yields fresh objects on every call. A provider that
    // throws stops the whole call before MainViewModel is constructed, and the providers to its
    // right are never asked.
    return newInstance(applicationProvider.get(), suggestionRepositoryProvider.get(), profileRepositoryProvider.get(), feedbackRepositoryProvider.get(), deleteHistoryRepositoryProvider.get(), shareRepositoryProvider.get(), firebaseRepositoryProvider.get(), contactRepositoryProvider.get(), ticketRepositoryProvider.get(), productRepositoryProvider.get(), musicRepositoryProvider.get(), orderRepositoryProvider.get(), networkCheckerProvider.get(), okHttpClientProvider.get(), advertisementRepositoryProvider.get(), savedMusicRepositoryProvider.get(), sessionsRepositoryProvider.get(), applicationRepositoryProvider.get(), paymentRepositoryProvider.get(), sseChatManagerProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; it passes the twenty providers through in the same order
   * and resolves none of them.
   */
  public static MainViewModel_Factory create(InstanceProvider<Application> applicationProvider,
      InstanceProvider<SuggestionRepository> suggestionRepositoryProvider,
      InstanceProvider<ProfileRepository> profileRepositoryProvider,
      InstanceProvider<FeedbackRepository> feedbackRepositoryProvider,
      InstanceProvider<DeleteHistoryRepository> deleteHistoryRepositoryProvider,
      InstanceProvider<ShareRepository> shareRepositoryProvider,
      InstanceProvider<FirebaseRepository> firebaseRepositoryProvider,
      InstanceProvider<ContactRepository> contactRepositoryProvider,
      InstanceProvider<TicketRepository> ticketRepositoryProvider,
      InstanceProvider<ProductRepository> productRepositoryProvider,
      InstanceProvider<PodcastPauseTimeRepository> musicRepositoryProvider,
      InstanceProvider<OrderRepository> orderRepositoryProvider,
      InstanceProvider<NetworkChecker> networkCheckerProvider, InstanceProvider<AsrClient> okHttpClientProvider,
      InstanceProvider<AdvertisementHolder> advertisementRepositoryProvider,
      InstanceProvider<SavedMusicRepository> savedMusicRepositoryProvider,
      InstanceProvider<SessionsRepository> sessionsRepositoryProvider,
      InstanceProvider<ApplicationRepository> applicationRepositoryProvider,
      InstanceProvider<PaymentRepository> paymentRepositoryProvider,
      InstanceProvider<SseClient> sseChatManagerProvider) {
    return new MainViewModel_Factory(applicationProvider, suggestionRepositoryProvider, profileRepositoryProvider, feedbackRepositoryProvider, deleteHistoryRepositoryProvider, shareRepositoryProvider, firebaseRepositoryProvider, contactRepositoryProvider, ticketRepositoryProvider, productRepositoryProvider, musicRepositoryProvider, orderRepositoryProvider, networkCheckerProvider, okHttpClientProvider, advertisementRepositoryProvider, savedMusicRepositoryProvider, sessionsRepositoryProvider, applicationRepositoryProvider, paymentRepositoryProvider, sseChatManagerProvider);
  }

  /**
   * Both get() and direct callers reach the MainViewModel constructor only through this method, so
   * it is the single construction point in this factory.
   */
  public static MainViewModel newInstance(Application application,
      SuggestionRepository suggestionRepository, ProfileRepository profileRepository,
      FeedbackRepository feedbackRepository, DeleteHistoryRepository deleteHistoryRepository,
      ShareRepository shareRepository, FirebaseRepository firebaseRepository,
      ContactRepository contactRepository, TicketRepository ticketRepository,
      ProductRepository productRepository, PodcastPauseTimeRepository musicRepository,
      OrderRepository orderRepository, NetworkChecker networkChecker, AsrClient okHttpClient,
      AdvertisementHolder advertisementRepository, SavedMusicRepository savedMusicRepository,
      SessionsRepository sessionsRepository, ApplicationRepository applicationRepository,
      PaymentRepository paymentRepository, SseClient sseChatManager) {
    // All twenty parameter types differ from one another, so each value here can be matched to its
    // slot by type when checking this call against the constructor.
    return new MainViewModel(application, suggestionRepository, profileRepository, feedbackRepository, deleteHistoryRepository, shareRepository, firebaseRepository, contactRepository, ticketRepository, productRepository, musicRepository, orderRepository, networkChecker, okHttpClient, advertisementRepository, savedMusicRepository, sessionsRepository, applicationRepository, paymentRepository, sseChatManager);
  }
}
